/*
 * Controller block of a 4 × 2 × 4 machine assembler. On placement it takes the opposite of the
 * context's direction as FACING. On a server level, m_6807_ passes that FACING to the shared
 * MultiblockStructureHelper, which sets 31 part states around the controller. m_6810_ has the same
 * helper clear them when another block replaces it. m_5940_ returns, per facing, one box spanning
 * all 32 cells, measured from the controller's own cell.
 */
package com.norlaza.block;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableMap;
import com.norlaza.multiblock.IMultiblockController;
import com.norlaza.multiblock.MultiblockStructureHelper;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MachineAssemblerBlock extends Block implements IMultiblockController {
    /**
     * This is the same property object that MultiblockStructureHelper looks for on part states, so
     * any part carrying it is given this controller's facing.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * One template for every assembler, built at class initialisation. Its part states are
     * suppliers, so the part block's RegistryObject is read only when a structure is placed.
     */
    private static final MultiblockStructureHelper STRUCTURE_HELPER = new MultiblockStructureHelper(defineStructure());

    // Per facing, the one box over the structure's rotated cells.
    public static final Supplier<Map<Direction, VoxelShape>> SHAPES_LAZY = Suppliers.memoize(() -> ImmutableMap.of(
            Direction.NORTH, Shapes.m_83048_(-1.0, 0.0, -1.0, 3.0, 2.0, 3.0),
            Direction.SOUTH, Shapes.m_83048_(-2.0, 0.0, -2.0, 2.0, 2.0, 2.0),
            Direction.WEST, Shapes.m_83048_(-1.0, 0.0, -2.0, 3.0, 2.0, 2.0),
            Direction.EAST, Shapes.m_83048_(-2.0, 0.0, -1.0, 2.0, 2.0, 3.0)));

    public MachineAssemblerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The map is memoized on first call. E.g. SOUTH turns template x -1..2 into -2..1, so that
        // box runs from -2 to 2.
        return SHAPES_LAZY.get().get(pState.m_61143_(FACING));
    }

    @Override
    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pIsMoving) {
        super.m_6807_(pState, pLevel, pPos, pOldState, pIsMoving);
        // Parts are built only when f_46443_ is false; a level made with true keeps just the
        // controller, one block, as the tests check.
        if (!pLevel.f_46443_) {
            getStructureHelper().placeStructure(pLevel, pPos, pState.m_61143_(FACING));
        }
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Tears down only when the replacing state belongs to another block, so a change of this
        // block's own state leaves the parts standing. The teardown runs before super.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            getStructureHelper().destroyStructure(pLevel, pPos, pState.m_61143_(FACING));
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public MultiblockStructureHelper getStructureHelper() {
        return STRUCTURE_HELPER;
    }

    // Parts store x and z shifted by +1, y as is.
    private static Map<BlockPos, Supplier<BlockState>> defineStructure() {
        ImmutableMap.Builder<BlockPos, Supplier<BlockState>> builder = ImmutableMap.builder();
        // y 0..1 and x, z -1..2 give 2 · 4 · 4 = 32 cells; skipping the controller's own cell
        // leaves 31 parts.
        for (int y = 0; y <= 1; y++) {
            for (int x = -1; x <= 2; x++) {
                for (int z = -1; z <= 2; z++) {
                    if (x == 0 && y == 0 && z == 0) continue;
                    // Per-iteration copies for the lambda. E.g. template cell (-1, 1, 2) stores
                    // offsets (0, 1, 3).
                    int offsetX = x + 1, offsetY = y, offsetZ = z + 1;
                    builder.put(new BlockPos(x, y, z), () -> ModBlocks.MACHINE_ASSEMBLER_PART.get().m_49966_()
                            .m_61124_(MachineAssemblerPartBlock.OFFSET_X, offsetX)
                            .m_61124_(MachineAssemblerPartBlock.OFFSET_Y, offsetY)
                            .m_61124_(MachineAssemblerPartBlock.OFFSET_Z, offsetZ));
                }
            }
        }
        return builder.build();
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING must be in the definition, because the constructor sets it on the default state.
        pBuilder.m_61104_(FACING);
    }
}
