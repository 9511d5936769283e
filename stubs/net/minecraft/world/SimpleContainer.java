// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int pSize) {
        items = new ItemStack[pSize];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_6643_() { return items.length; }
    /**
     * An out-of-range slot throws here; Minecraft's returns the empty stack.
     */
    public ItemStack m_8020_(int pSlot) { return items[pSlot]; }
    public void m_6836_(int pSlot, ItemStack pStack) { items[pSlot] = pStack; }
}
