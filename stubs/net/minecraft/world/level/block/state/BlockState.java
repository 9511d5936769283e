// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block block, Map<Property<?>, Object> values) {
    /**
     * Gives null for a property that is not set; Minecraft throws instead.
     */
    public <T> T m_61143_(Property<T> pProperty) { return (T) values.get(pProperty); }

    public <T, V extends T> BlockState m_61124_(Property<T> pProperty, V pValue) {
        if (!m_61138_(pProperty)) throw new IllegalArgumentException("No such property");
        Map<Property<?>, Object> newValues = new HashMap<>(values);
        newValues.put(pProperty, pValue);
        return new BlockState(block, newValues);
    }

    public boolean m_61138_(Property<?> pProperty) { return block.f_49792_.properties.contains(pProperty); }
    public boolean m_60713_(Block pBlock) { return block == pBlock; }
    public Block m_60734_() { return block; }

    public InteractionResult m_60664_(Level pLevel, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        return block.m_6227_(this, pLevel, pHit.m_82425_(), pPlayer, pHand, pHit);
    }

    public VoxelShape m_60651_(BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return block.m_5940_(this, pLevel, pPos, pContext);
    }
}
