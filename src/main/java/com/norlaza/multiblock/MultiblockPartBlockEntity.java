/*
 * Base entity for part blocks that records the controller's position. MultiblockStructureHelper
 * sets it right after placing each part; it stays null for a part placed any other way.
 */
package com.norlaza.multiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class MultiblockPartBlockEntity extends BlockEntity {
    private BlockPos controllerPos;

    protected MultiblockPartBlockEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pState) {
        super(pType, pPos, pState);
    }

    public BlockPos getControllerPos() {
        return controllerPos;
    }

    public void setControllerPos(BlockPos pControllerPos) {
        this.controllerPos = pControllerPos;
    }
}
