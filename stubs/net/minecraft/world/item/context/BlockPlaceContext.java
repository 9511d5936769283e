// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext {
    private final Direction direction;

    // Made by the example and tests.
    public BlockPlaceContext(Direction pDirection) { direction = pDirection; }

    public Direction m_8125_() { return direction; }
}
