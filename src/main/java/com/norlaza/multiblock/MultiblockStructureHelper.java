/*
 * Builds and clears a multiblock from a template that maps controller-relative offsets to
 * part-state suppliers. Both methods rotate each offset by the controller's facing and add the
 * controller position. destroyStructure therefore clears the cells placeStructure set only when it
 * is given the same facing. Iteration follows the template map's order.
 */
package com.norlaza.multiblock;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

public class MultiblockStructureHelper {
    private final Map<BlockPos, Supplier<BlockState>> structure;

    public MultiblockStructureHelper(Map<BlockPos, Supplier<BlockState>> pStructure) {
        this.structure = pStructure;
    }

    public void placeStructure(Level pLevel, BlockPos pControllerPos, Direction pFacing) {
        structure.forEach((offset, part) -> {
            // E.g. EAST turns offset (2, 1, -1) into (1, 1, 2), so controller (0, 64, 0) gets that
            // part at (1, 65, 2).
            BlockPos pos = pControllerPos.m_121955_(rotate(offset, pFacing));
            BlockState state = part.get();
            // The template leaves FACING at NORTH; the part's shape needs the controller's.
            if (state.m_61138_(HorizontalDirectionalBlock.f_54117_)) {
                state = state.m_61124_(HorizontalDirectionalBlock.f_54117_, pFacing);
            }
            pLevel.m_7731_(pos, state, 3);
            // The link is set after m_7731_, so the part's block entity already exists. Parts
            // whose entity is not a MultiblockPartBlockEntity stay unlinked.
            if (pLevel.m_7702_(pos) instanceof MultiblockPartBlockEntity partBe) {
                partBe.setControllerPos(pControllerPos);
            }
        });
    }

    // Removes only the cells that still hold their part block.
    public void destroyStructure(Level pLevel, BlockPos pControllerPos, Direction pFacing) {
        structure.forEach((offset, part) -> {
            BlockPos pos = pControllerPos.m_121955_(rotate(offset, pFacing));
            // Compares blocks, not states, so a part whose properties changed is still removed.
            // Cells already cleared, or holding another block, are skipped.
            if (pLevel.m_8055_(pos).m_60713_(part.get().m_60734_())) {
                pLevel.m_7471_(pos, false);
            }
        });
    }

    // The part blocks' own rotation table.
    private static BlockPos rotate(BlockPos pPos, Direction pFacing) {
        // Quarter turns about the vertical axis; y never changes. E.g. WEST maps (2, 0, -1) to
        // (-1, 0, -2), and NORTH leaves offsets as they are.
        return switch (pFacing) {
            case SOUTH -> new BlockPos(-pPos.m_123341_(), pPos.m_123342_(), -pPos.m_123343_());
            case WEST -> new BlockPos(pPos.m_123343_(), pPos.m_123342_(), -pPos.m_123341_());
            case EAST -> new BlockPos(-pPos.m_123343_(), pPos.m_123342_(), pPos.m_123341_());
            default -> pPos;
        };
    }
}
