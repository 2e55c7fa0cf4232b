// Stand-in for the server's class net.minecraft.server.v1_15_R1.AxisAlignedBB.
package net.minecraft.server.v1_15_R1;

public record AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AxisAlignedBB g(double n) {
        return new AxisAlignedBB(minX - n, minY - n, minZ - n, maxX + n, maxY + n, maxZ + n);
    }

    public boolean contains(Entity entity) {
        return entity.locX() >= minX && entity.locX() <= maxX && entity.locY() >= minY && entity.locY() <= maxY
                && entity.locZ() >= minZ && entity.locZ() <= maxZ;
    }
}
