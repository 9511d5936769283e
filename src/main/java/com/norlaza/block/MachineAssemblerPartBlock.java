/*
 * Defines the invisible part blocks around a machine-assembler controller. Each part keeps its
 * offset from the controller and a facing in block-state properties. From these it shifts the
 * controller's per-direction shape so any part exposes the whole machine's outline. Use and
 * pick-block are resolved through the controller position stored in the part's block entity, but
 * only while that position still holds the machine-assembler block. Breaking a part breaks the
 * controller with drops.
 */
package com.norlaza.block;

import com.norlaza.block.entity.MachineAssemblerPartBlockEntity;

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

public class MachineAssemblerPartBlock extends BaseEntityBlock {

    /**
     * X and Z store the offset plus 1, so values 0..3 mean -1..2. Y stores the raw height, 0 or 1.
     */
    public static final IntegerProperty OFFSET_X = IntegerProperty.m_61631_("offset_x", 0, 3);
    public static final IntegerProperty OFFSET_Y = IntegerProperty.m_61631_("offset_y", 0, 1);
    public static final IntegerProperty OFFSET_Z = IntegerProperty.m_61631_("offset_z", 0, 3);
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public MachineAssemblerPartBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(OFFSET_X, 1)
                .m_61124_(OFFSET_Y, 0)
                .m_61124_(OFFSET_Z, 1)
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(OFFSET_X, OFFSET_Y, OFFSET_Z, FACING);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new MachineAssemblerPartBlockEntity(pPos, pState);
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return m_5940_(pState, pLevel, pPos, pContext);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Direction dir = pState.m_61143_(FACING);
        // The controller's shape is read from its lazily built map, which is keyed by direction.
        // That shape is already rotated for this facing; only the offset still needs rotating
        // here.
        VoxelShape masterShape = MachineAssemblerBlock.SHAPES_LAZY.get().get(dir);

        int localX = pState.m_61143_(OFFSET_X) - 1;
        int localY = pState.m_61143_(OFFSET_Y);
        int localZ = pState.m_61143_(OFFSET_Z) - 1;

        // The offset is negated before rotation. Since the rotation is linear, this equals
        // negating afterwards, and it gives the shift from this part back to the controller.
        BlockPos offsetVector = new BlockPos(-localX, -localY, -localZ);
        // For example, OFFSET_X 3, OFFSET_Y 1 and OFFSET_Z 0 under WEST give local offset (2, 1,
        // -1). Negated, this is (-2, -1, 1). Rotated, it becomes (1, -1, 2), which is the amount
        // the shape is moved.
        BlockPos rotatedOffset = rotate(offsetVector, dir);

        return masterShape.m_83216_(rotatedOffset.m_123341_(), rotatedOffset.m_123342_(), rotatedOffset.m_123343_());
    }

    /**
     * Applies the same horizontal rotation used by the assembly machine part: SOUTH gives (-x,
     * -z), WEST gives (z, -x), EAST gives (-z, x), and every other direction leaves the offset as
     * it is.
     */
    private BlockPos rotate(BlockPos pos, Direction facing) {
        return switch (facing) {
            case SOUTH -> new BlockPos(-pos.m_123341_(), pos.m_123342_(), -pos.m_123343_());
            case WEST  -> new BlockPos(pos.m_123343_(), pos.m_123342_(), -pos.m_123341_());
            case EAST  -> new BlockPos(-pos.m_123343_(), pos.m_123342_(), pos.m_123341_());
            default    -> pos;
        };
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // The part renders nothing, so the machine is drawn only from the controller.
        return RenderShape.INVISIBLE;
    }

    @Override
public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
    // The client returns success at once, and the server does the forwarding.
    if (level.m_5776_()) return InteractionResult.SUCCESS;

    if (level.m_7702_(pos) instanceof MachineAssemblerPartBlockEntity part) {
        BlockPos controllerPos = part.getControllerPos();
        if (controllerPos != null) {
            BlockState controllerState = level.m_8055_(controllerPos);
            // The use is forwarded only while the stored position still holds a machine assembler.
            // A stale position pointing at another block falls through to FAIL.
            if (controllerState.m_60713_(ModBlocks.MACHINE_ASSEMBLER.get())) {
                // The hit is re-targeted to the controller's position, so its use logic sees a
                // click on itself.
                return controllerState.m_60664_(level, player, hand, hit.m_82430_(controllerPos));
            }
        }
    }

    return InteractionResult.FAIL;
}

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Если блок был изменён (сломан или заменён)
        if (!pState.m_60713_(pNewState.m_60734_())) {
            if (pLevel.m_7702_(pPos) instanceof MachineAssemblerPartBlockEntity be) {
                BlockPos controllerPos = be.getControllerPos();
                if (controllerPos != null) {
                    BlockState controllerState = pLevel.m_8055_(controllerPos);
                    // The controller is broken with drops only if it is still present, so a
                    // controller that is already gone is not touched again.
                    if (controllerState.m_60713_(ModBlocks.MACHINE_ASSEMBLER.get())) {
                        pLevel.m_46961_(controllerPos, true);
                    }
                }
            }
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @Override
public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
    // Pick-block gives the controller item only when the part can reach a live controller.
    if (level.m_7702_(pos) instanceof MachineAssemblerPartBlockEntity part) {
        BlockPos controllerPos = part.getControllerPos();
        if (controllerPos != null) {
            BlockState controllerState = level.m_8055_(controllerPos);
            if (controllerState.m_60713_(ModBlocks.MACHINE_ASSEMBLER.get())) {
                return new ItemStack(ModBlocks.MACHINE_ASSEMBLER.get());
            }
        }
    }
    // если контроллер не найден, возвращаем пустой стек
    return ItemStack.f_41583_;
}
}
