// Stand-in for Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    /**
     * Ignores the name and the range, unlike Minecraft.
     */
    public static IntegerProperty m_61631_(String pName, int pMin, int pMax) { return new IntegerProperty(); }
}
