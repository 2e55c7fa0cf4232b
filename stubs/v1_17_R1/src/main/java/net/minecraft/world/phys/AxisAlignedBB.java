// Stand-in for the server's class AxisAlignedBB.
package net.minecraft.world.phys;

public record AxisAlignedBB(Vec3D center, double size) {
    public AxisAlignedBB g(double n) {
        return new AxisAlignedBB(center, size + n);
    }

    public boolean contains(Vec3D pos) {
        return Math.abs(center.b - pos.b) <= size && Math.abs(center.c - pos.c) <= size && Math.abs(center.d - pos.d) <= size;
    }
}
