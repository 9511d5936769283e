/*
 * Binds MultiblockPartBlockEntity's controller link to the registered
 * ADVANCED_ASSEMBLY_MACHINE_PART type, which must exist before a part entity is constructed.
 */
package com.norlaza.block.entity;

import com.norlaza.multiblock.MultiblockPartBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class AdvancedAssemblyMachinePartBlockEntity extends MultiblockPartBlockEntity {
    public AdvancedAssemblyMachinePartBlockEntity(BlockPos pPos, BlockState pState) {
        super(ModBlockEntities.ADVANCED_ASSEMBLY_MACHINE_PART.get(), pPos, pState);
    }
}
