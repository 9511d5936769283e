// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Containers {
    public static void m_18992_(Level pLevel, double pX, double pY, double pZ, ItemStack pStack) {
        // Keeps the stack itself in drops and ignores the coordinates; Minecraft spawns item
        // entities instead.
        if (!pStack.m_41619_()) pLevel.drops.add(pStack);
    }
}
