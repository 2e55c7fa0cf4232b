// Stand-in for the server's class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.phys.Vec3D;

import org.bukkit.craftbukkit.v1_20_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_20_R3.entity.CraftEntity;

/**
 * Concrete and built with no arguments here; the server's Entity is abstract and is built from an
 * entity type and a level.
 */
public class Entity {
    private final Set<String> tags = new HashSet<>();
    /**
     * Made at construction here; CraftBukkit builds this wrapper lazily on first request.
     */
    private final CraftEntity bukkitEntity = CraftEntity.getEntity(this);
    private double x, y, z;
    public CraftWorld world;
    public boolean P, Q, R, S, af, at, silent;

    public CraftWorld dM() {
        return world;
    }

    public CraftEntity getBukkitEntity() {
        return bukkitEntity;
    }

    public double dr() {
        return x;
    }

    public double dt() {
        return y;
    }

    public double dx() {
        return z;
    }

    public Vec3D dk() {
        return new Vec3D(x, y, z);
    }

    public void c(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void n(double x, double y, double z) {
        c(x, y, z);
    }

    public double f(Entity other) {
        return dk().distanceToSqr(other.dk());
    }

    public AxisAlignedBB cH() {
        return new AxisAlignedBB(dk(), 0.5);
    }

    public void d(boolean silent) {
        this.silent = silent;
    }

    public Set<String> ak() {
        return tags;
    }

    public boolean a(String tag) {
        return tags.add(tag);
    }

    public boolean bx() {
        return world.entities.contains(this);
    }

    public void bC() {
        world.entities.remove(this);
    }

    public record AxisAlignedBB(Vec3D center, double radius) {
        public AxisAlignedBB g(double grow) {
            return new AxisAlignedBB(center, radius + grow);
        }

        public boolean contains(Vec3D point) {
            return Math.abs(center.c - point.c) <= radius && Math.abs(center.d - point.d) <= radius
                    && Math.abs(center.e - point.e) <= radius;
        }
    }
}
