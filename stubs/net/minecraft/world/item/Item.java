// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.level.block.*;

public class Item {
    // Each block's item, as its BlockItem records it.
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Properties pProperties) {}

    public static class Properties {
    }
}
