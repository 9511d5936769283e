// Stand-in for Forge's InvWrapper; a stack goes only into an empty slot.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;

public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    public int getSlots() { return inv.m_6643_(); }
    public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (!inv.m_8020_(slot).m_41619_()) return stack;
        // Stores the whole stack; Forge caps it at the slot limit.
        if (!simulate) inv.m_6836_(slot, stack);
        return ItemStack.f_41583_;
    }
}
