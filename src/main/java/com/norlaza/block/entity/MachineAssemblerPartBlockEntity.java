/*
 * Binds MultiblockPartBlockEntity's controller link to the registered MACHINE_ASSEMBLER_PART type,
 * which must exist before such an entity is constructed.
 */
package com.norlaza.block.entity;

import com.norlaza.multiblock.MultiblockPartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class MachineAssemblerPartBlockEntity extends MultiblockPartBlockEntity {
    public MachineAssemblerPartBlockEntity(BlockPos pPos, BlockState pState) {
        super(ModBlockEntities.MACHINE_ASSEMBLER_PART.get(), pPos, pState);
    }
}
