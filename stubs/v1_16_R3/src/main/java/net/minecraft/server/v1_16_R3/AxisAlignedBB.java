// Stand-in for the server's class AxisAlignedBB.
package net.minecraft.server.v1_16_R3;

public record AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AxisAlignedBB g(double n) {
        return new AxisAlignedBB(minX - n, minY - n, minZ - n, maxX + n, maxY + n, maxZ + n);
    }

    public boolean contains(Entity ent) {
        // Includes the max faces, while the server's point test excludes them.
        return ent.locX() >= minX && ent.locX() <= maxX && ent.locY() >= minY && ent.locY() <= maxY && ent.locZ() >= minZ && ent.locZ() <= maxZ;
    }
}
