/*
 * Holds the advanced machine's crafting state and one container. The static tick advances progress
 * while isCrafting is set. The same container object backs both the item-handler capability and
 * the menu from m_7208_, so stacks inserted through the capability are the ones the menu shows.
 */
package com.norlaza.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;

public class AdvancedAssemblyMachineBlockEntity extends BlockEntity implements MenuProvider {
    public boolean isCrafting;
    public int progress;
    /**
     * Nine slots, the size of the DispenserMenu grid it is shown in.
     */
    private final SimpleContainer items = new SimpleContainer(9);

    public AdvancedAssemblyMachineBlockEntity(BlockPos pPos, BlockState pState) {
        super(ModBlockEntities.ADVANCED_ASSEMBLY_MACHINE.get(), pPos, pState);
    }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, AdvancedAssemblyMachineBlockEntity pBlockEntity) {
        if (!pLevel.m_5776_()) {
            // Counts up while crafting and resets at once otherwise: three crafting calls give 1,
            // 2, 3, and the first call after isCrafting turns false gives 0. Nothing changes when
            // m_5776_ is true.
            pBlockEntity.progress = pBlockEntity.isCrafting ? pBlockEntity.progress + 1 : 0;
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side is ignored, so every side reaches the same nine slots; each call wraps them in
        // a fresh LazyOptional.
        return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> new InvWrapper(items)).cast() : super.getCapability(cap, side);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Advanced Assembly Machine");
    }

    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pInventory, Player pPlayer) {
        return new DispenserMenu(pContainerId, pInventory, items);
    }
}
