// Stand-in for the server's class AxisAlignedBB.
package net.minecraft.world.phys;

public record AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AxisAlignedBB g(double n) {
        return new AxisAlignedBB(minX - n, minY - n, minZ - n, maxX + n, maxY + n, maxZ + n);
    }

    public boolean contains(Vec3D pos) {
        return pos.b >= minX && pos.b <= maxX && pos.c >= minY && pos.c <= maxY && pos.d >= minZ && pos.d <= maxZ;
    }
}
