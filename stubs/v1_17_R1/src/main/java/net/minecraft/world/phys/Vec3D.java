// Stand-in for the server's class Vec3D.
package net.minecraft.world.phys;

public class Vec3D {
    public final double b;
    public final double c;
    public final double d;

    public Vec3D(double x, double y, double z) {
        b = x;
        c = y;
        d = z;
    }
}
