/*
 * Defines the controller block of a 3x3x3 machine that builds and tears down its own shell of part
 * blocks. On the server, placing the controller asks a shared structure helper to fill the 26
 * surrounding positions with part states. Removing the controller drops its inventory and asks the
 * same helper to clear those positions. Right-clicks either toggle the block entity's crafting
 * flag (when sneaking) or open its menu. Ticking and animated rendering are handed to the
 * machine's block entity.
 */
package com.norlaza.block;

import com.google.common.collect.ImmutableMap;
import com.norlaza.block.entity.AdvancedAssemblyMachineBlockEntity;
import com.norlaza.block.entity.ModBlockEntities;
import com.norlaza.multiblock.IMultiblockController;
import com.norlaza.multiblock.MultiblockStructureHelper;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class AdvancedAssemblyMachineBlock extends BaseEntityBlock implements IMultiblockController {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Built on first use by getStructureHelper and held statically, so every instance of this
     * block shares one helper and one structure map.
     */
    private static MultiblockStructureHelper STRUCTURE_HELPER;

    // Форма хитбокса для головного блока (3x3x3)
    // Центр находится в [0, 0, 0]
    public static final VoxelShape MASTER_SHAPE = Shapes.m_83048_(
            -1.0, 0.0, -1.0, // Минимальные координаты (от -1 до +1)
            2.0, 3.0, 2.0    // Максимальные координаты
    );

    public AdvancedAssemblyMachineBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // New controllers default to facing north until placement sets the real direction.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * One shape serves every facing because the box spans blocks -1 to +1 on both horizontal axes,
     * which is symmetric around the controller. A rotation would give the same box.
     */
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return MASTER_SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return MASTER_SHAPE;
    }

    // Метод для создания структуры при размещении
    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
        // Parts are placed only on the server, so the client never builds its own copy of the
        // shell.
        if (!pLevel.f_46443_) {
            getStructureHelper().placeStructure(pLevel, pPos, pState.m_61143_(FACING));
        }
    }

    // Метод для дропа предметов и удаления структуры при разрушении
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Skipped when the new state is still this block, for example after a property change.
        // Without this check, a property change would drop the inventory and tear the shell down.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            if (pLevel.m_7702_(pPos) instanceof AdvancedAssemblyMachineBlockEntity be) {
                be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                    for (int i = 0; i < handler.getSlots(); i++) {
                        // Each slot is dropped at the controller's corner coordinates, so the
                        // stacks land inside the controller's block space.
                        Containers.m_18992_(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), handler.getStackInSlot(i));
                    }
                });
            }
            // The current facing is passed because it is the same value used at placement, so the
            // helper visits the same rotated positions it filled.
            getStructureHelper().destroyStructure(pLevel, pPos, pState.m_61143_(FACING));
        }
        // The parent call runs last, so the block entity and its item handler can still be read by
        // the drop loop above.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public MultiblockStructureHelper getStructureHelper() {
        // The map is only built here, on first call. Because its entries are suppliers, the part
        // block is looked up only when a state is actually needed.
        if (STRUCTURE_HELPER == null) {
            STRUCTURE_HELPER = new MultiblockStructureHelper(defineStructure());
        }
        return STRUCTURE_HELPER;
    }

    // Описание структуры многоблока 3x3x3 с одним контроллером
    // Все блоки-части имеют FACING = NORTH
    private static Map<BlockPos, Supplier<BlockState>> defineStructure() {
        ImmutableMap.Builder<BlockPos, Supplier<BlockState>> builder = ImmutableMap.builder();
        // Y runs 0..2 upward from the controller, while X and Z run -1..1 around it. That gives 27
        // cells, and 26 entries once the origin is skipped.
        for (int y = 0; y <= 2; y++) {
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    // The origin is the controller itself, so it gets no part entry.
                    if (x == 0 && y == 0 && z == 0) continue;
                    // The loop counters are copied into final locals so the supplier lambda can
                    // capture them.
                    final int finalX = x;
                    final int finalY = y;
                    final int finalZ = z;
                    // X and Z are shifted by +1 to fit the part's 0..2 properties, while Y already
                    // fits. For example, position (-1, 2, 1) becomes OFFSET_X 0, OFFSET_Y 2,
                    // OFFSET_Z 2.
                    builder.put(new BlockPos(x, y, z), () ->
                            ModBlocks.ADVANCED_ASSEMBLY_MACHINE_PART.get().m_49966_()
                                    .m_61124_(AdvancedAssemblyMachinePartBlock.OFFSET_X, finalX + 1)
                                    .m_61124_(AdvancedAssemblyMachinePartBlock.OFFSET_Y, finalY)
                                    .m_61124_(AdvancedAssemblyMachinePartBlock.OFFSET_Z, finalZ + 1)
                    );
                }
            }
        }
        return builder.build();
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // All state changes and menu opening happen on the server. The client falls through to the
        // sided result below.
        if (!pLevel.m_5776_()) {
            if (pLevel.m_7702_(pPos) instanceof AdvancedAssemblyMachineBlockEntity aamBe) {
                if (pPlayer.m_6144_()) {
                    // Sneak-use flips the crafting flag directly on the block entity, with no menu
                    // involved.
                    aamBe.isCrafting = !aamBe.isCrafting;
                    System.out.println("[СЕРВЕР] Статус крафта изменен на: " + aamBe.isCrafting);
                    // The block entity is marked dirty so the flag is saved. A block update with
                    // flags 3 is then sent so clients receive the new value for the animation.
                    aamBe.m_6596_();
                    pLevel.m_7260_(pPos, pState, pState, 3);
                    // The message is shown in the action bar, because the second argument is true.
                    pPlayer.m_5661_(Component.m_237113_("Animation toggled: " + aamBe.isCrafting), true);
                    return InteractionResult.SUCCESS;
                } else {
                    // The cast to ServerPlayer holds because this branch runs only on the server.
                    // Passing the position lets the client-side menu find the same block entity.
                    NetworkHooks.openScreen((ServerPlayer) pPlayer, aamBe, pPos);
                }
            }
        }
        // Gives SUCCESS on the client and CONSUME on the server. The server also reaches this line
        // after opening the menu.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The block faces opposite to the placing player's horizontal look, so its front points
        // back at the player.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // Drawn by an animated block entity renderer rather than a static block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new AdvancedAssemblyMachineBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Returns a ticker only when the requested type is ADVANCED_ASSEMBLY_MACHINE.
        return m_152132_(pBlockEntityType, ModBlockEntities.ADVANCED_ASSEMBLY_MACHINE.get(),
                (blockLevel, blockPos, blockState, entity) ->
                        AdvancedAssemblyMachineBlockEntity.tick(blockLevel, blockPos, blockState, entity));
    }
}
