// Stand-in for the server's class net.minecraft.world.phys.AxisAlignedBB.
package net.minecraft.world.phys;

public record AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AxisAlignedBB g(double n) {
        return new AxisAlignedBB(minX - n, minY - n, minZ - n, maxX + n, maxY + n, maxZ + n);
    }

    public boolean intersects(AxisAlignedBB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }
}
