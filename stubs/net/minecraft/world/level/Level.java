// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    // Every stack dropped here; read by the example and tests.
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    // Made by the example and tests.
    public Level(boolean pClientSide) { f_46443_ = pClientSide; }

    // Cells that hold a block; read by the example and tests.
    public long blockCount() { return states.values().stream().filter(s -> !s.m_60713_(Blocks.f_50016_)).count(); }

    public boolean m_5776_() { return f_46443_; }
    public BlockState m_8055_(BlockPos pPos) { return states.getOrDefault(pPos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pPos) { return blockEntities.get(pPos); }
    public void m_46747_(BlockPos pPos) { blockEntities.remove(pPos); }
    public void m_7260_(BlockPos pPos, BlockState pOldState, BlockState pNewState, int pFlags) {}

    /**
     * Flags are ignored and true is always returned; Minecraft returns false when nothing changes.
     */
    public boolean m_7731_(BlockPos pPos, BlockState pState, int pFlags) {
        BlockState old = m_8055_(pPos);
        states.put(pPos, pState);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pPos, pState, false);
            pState.m_60734_().m_6807_(pState, this, pPos, old, false);
        }
        if (pState.m_60734_() instanceof EntityBlock block && m_7702_(pPos) == null) {
            blockEntities.put(pPos, block.m_142194_(pPos, pState));
        }
        return true;
    }

    public boolean m_7471_(BlockPos pPos, boolean pIsMoving) { return m_7731_(pPos, Blocks.f_50016_.m_49966_(), 3); }

    // The block's own item stands in for its loot table.
    public boolean m_46961_(BlockPos pPos, boolean pDropBlock) {
        if (pDropBlock) Containers.m_18992_(this, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), new ItemStack(m_8055_(pPos).m_60734_()));
        return m_7471_(pPos, false);
    }

    /**
     * Each block's ticker is fetched anew on every call, over a copy of the map; Minecraft binds a
     * ticker when the block entity is added.
     */
    public void m_46463_() {
        Map.copyOf(blockEntities).forEach((pos, blockEntity) -> {
            BlockState state = m_8055_(pos);
            BlockEntityTicker<BlockEntity> ticker = state.m_60734_() instanceof EntityBlock block
                    ? block.m_142354_(this, state, (BlockEntityType<BlockEntity>) blockEntity.m_58903_()) : null;
            if (ticker != null) ticker.m_155252_(this, pos, state, blockEntity);
        });
    }
}
