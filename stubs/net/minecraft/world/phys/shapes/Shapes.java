// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

public class Shapes {
    /**
     * This stub never checks that each min is at most its max, unlike Minecraft, which throws
     * IllegalArgumentException when one is greater.
     */
    public static VoxelShape m_83048_(double pMinX, double pMinY, double pMinZ, double pMaxX, double pMaxY, double pMaxZ) {
        return new VoxelShape(pMinX, pMinY, pMinZ, pMaxX, pMaxY, pMaxZ);
    }
}
