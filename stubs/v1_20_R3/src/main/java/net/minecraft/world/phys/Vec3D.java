// Stand-in for the server's class net.minecraft.world.phys.Vec3D.
package net.minecraft.world.phys;

public class Vec3D {
    public final double c, d, e;

    public Vec3D(double x, double y, double z) {
        c = x;
        d = y;
        e = z;
    }

    public double distanceToSqr(Vec3D other) {
        return (c - other.c) * (c - other.c) + (d - other.d) * (d - other.d) + (e - other.e) * (e - other.e);
    }
}
