// Stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public VoxelShape m_83216_(double pX, double pY, double pZ) {
        return new VoxelShape(minX + pX, minY + pY, minZ + pZ, maxX + pX, maxY + pY, maxZ + pZ);
    }
}
