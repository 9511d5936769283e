// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition {
    public final List<Property<?>> properties = new ArrayList<>();
    private final Block owner;

    StateDefinition(Block pOwner) { owner = pOwner; }

    /**
     * Holds no property values; in Minecraft every declared property has one.
     */
    public BlockState m_61090_() { return new BlockState(owner, Map.of()); }

    public static class Builder<O, S> extends StateDefinition {
        public Builder(Block pOwner) { super(pOwner); }

        public Builder<O, S> m_61104_(Property<?>... pProperties) {
            properties.addAll(List.of(pProperties));
            return this;
        }
    }
}
