// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    // Made by the example and tests.
    public BlockHitResult(BlockPos pPos) { pos = pPos; }

    public BlockHitResult m_82430_(BlockPos pPos) { return new BlockHitResult(pPos); }
    public BlockPos m_82425_() { return pos; }
}
