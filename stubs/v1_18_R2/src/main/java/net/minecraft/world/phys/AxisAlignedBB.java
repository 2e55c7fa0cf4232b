// Stand-in for the server's class AxisAlignedBB.
package net.minecraft.world.phys;

public record AxisAlignedBB(Vec3D center, double radius) {
    public AxisAlignedBB g(double grow) {
        return new AxisAlignedBB(center, radius + grow);
    }

    public boolean contains(Vec3D pos) {
        return Math.abs(pos.b - center.b) <= radius && Math.abs(pos.c - center.c) <= radius && Math.abs(pos.d - center.d) <= radius;
    }
}
