/*
 * Defines the invisible part blocks that fill the shell around the assembly controller. Each part
 * stores its offset from the controller as block-state properties, plus a facing. From these it
 * rebuilds the controller's 3x3x3 box, shifted so that the one shape covers the whole machine from
 * any part. Right-clicks on a part are forwarded to the controller through the controller position
 * its block entity holds. Removing a part breaks the controller if it still stands there.
 * Pick-block always yields the controller item.
 */
package com.norlaza.block;

import com.norlaza.block.entity.AdvancedAssemblyMachinePartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class AdvancedAssemblyMachinePartBlock extends BaseEntityBlock {
    /**
     * X and Z hold the offset plus 1, so a range of -1..1 is stored as 0..2. Y holds the raw
     * height 0..2 above the controller.
     */
    public static final IntegerProperty OFFSET_X = IntegerProperty.m_61631_("offset_x", 0, 2);
    public static final IntegerProperty OFFSET_Y = IntegerProperty.m_61631_("offset_y", 0, 2);
    public static final IntegerProperty OFFSET_Z = IntegerProperty.m_61631_("offset_z", 0, 2);
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public AdvancedAssemblyMachinePartBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state is the centre column at controller height, which means offset (0, 0,
        // 0).
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(OFFSET_X, 1)
                .m_61124_(OFFSET_Y, 0)
                .m_61124_(OFFSET_Z, 1)
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Получаем смещение блока-части от центра (контроллера)
        int offsetX = pState.m_61143_(OFFSET_X) - 1;
        int offsetY = pState.m_61143_(OFFSET_Y);
        int offsetZ = pState.m_61143_(OFFSET_Z) - 1;
        // The offset is rotated by facing before use. For example, a part facing EAST with offset
        // (1, 0, 0) gets (0, 0, 1).
        BlockPos rotatedOffset = rotate(new BlockPos(offsetX, offsetY, offsetZ), pState.m_61143_(FACING));
        // The controller's box is moved by the negated offset, so it lines up with the controller
        // from this part's position. For example, offset (1, 2, -1) under NORTH moves the box by
        // (-1, -2, 1), so it spans x -2..1, y -2..1, z 0..3 relative to this part.
        return AdvancedAssemblyMachineBlock.MASTER_SHAPE.m_83216_(-rotatedOffset.m_123341_(), -rotatedOffset.m_123342_(), -rotatedOffset.m_123343_());
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return this.m_5940_(pState, pLevel, pPos, pContext);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(OFFSET_X, OFFSET_Y, OFFSET_Z, FACING);
    }

    // Pick-block gives the controller item instead of the part item
    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return new ItemStack(ModBlocks.ADVANCED_ASSEMBLY_MACHINE.get());
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Removal runs only when the block actually changes type, not on a property update of the
        // same part.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            if (pLevel.m_7702_(pPos) instanceof AdvancedAssemblyMachinePartBlockEntity partBe) {
                BlockPos controllerPos = partBe.getControllerPos();
                // The controller is broken only if its position still holds the controller block.
                // This keeps a part from breaking whatever replaced a controller that is already
                // gone.
                if (controllerPos != null && pLevel.m_8055_(controllerPos).m_60713_(ModBlocks.ADVANCED_ASSEMBLY_MACHINE.get())) {
                    // Passing true makes the controller drop as an item. The controller's own
                    // removal then clears the remaining parts.
                    pLevel.m_46961_(controllerPos, true);
                }
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The client reports success at once and leaves the real handling to the server.
        if (pLevel.f_46443_) return InteractionResult.SUCCESS;

        if (pLevel.m_7702_(pPos) instanceof AdvancedAssemblyMachinePartBlockEntity partBe) {
            BlockPos controllerPos = partBe.getControllerPos();
            if (controllerPos != null) {
                BlockState controllerState = pLevel.m_8055_(controllerPos);
                // The hit result is moved to the controller's position, so the controller's use
                // logic runs as if the controller itself were clicked.
                return controllerState.m_60664_(pLevel, pPlayer, pHand, pHit.m_82430_(controllerPos));
            }
        }
        // FAIL is returned when no block entity or stored controller position is found.
        return InteractionResult.FAIL;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // Parts draw nothing, so only the controller's renderer shows the machine.
        return RenderShape.INVISIBLE;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new AdvancedAssemblyMachinePartBlockEntity(pPos, pState);
    }

    /**
     * Rotates a horizontal offset around the Y axis by facing, with Y unchanged. For example, (1,
     * 0, -1) becomes (-1, 0, 1) for SOUTH, (-1, 0, -1) for WEST and (1, 0, 1) for EAST.
     */
    private static BlockPos rotate(BlockPos pos, Direction facing) {
        return switch (facing) {
            // Для NORTH поворот не требуется.
            case SOUTH -> new BlockPos(-pos.m_123341_(), pos.m_123342_(), -pos.m_123343_()); // За 180 градусов: (x, z) -> (-x, -z)
            case WEST -> new BlockPos(pos.m_123343_(), pos.m_123342_(), -pos.m_123341_());   // За 90 градусов: (x, z) -> (z, -x)
            case EAST -> new BlockPos(-pos.m_123343_(), pos.m_123342_(), pos.m_123341_());  // За -90 градусов: (x, z) -> (-z, x)
            default -> pos;
        };
    }
}
