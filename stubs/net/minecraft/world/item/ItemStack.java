// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;

    public ItemStack(Block pBlock) { item = pBlock == null ? null : pBlock.m_5456_(); }

    public boolean m_41619_() { return item == null; }
    /**
     * An empty stack gives null here; Minecraft's gives air.
     */
    public Item m_41720_() { return item; }
}
