// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    public BlockItem(Block pBlock, Properties pProperties) {
        super(pProperties);
        // Maps the block at construction; Minecraft does so when the item is registered.
        BY_BLOCK.put(pBlock, this);
    }
}
