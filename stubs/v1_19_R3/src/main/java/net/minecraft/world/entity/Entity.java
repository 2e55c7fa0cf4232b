// Stand-in for the server's class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.phys.Vec3D;

import org.bukkit.craftbukkit.v1_19_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_19_R3.entity.CraftEntity;

public abstract class Entity {
    public CraftWorld H;
    public boolean O, P, Q, R, ae, as;
    private final Set<String> tags = new HashSet<>();
    private double x, y, z;
    private boolean silent, removed;
    private final CraftEntity bukkitEntity = CraftEntity.of(this);

    public CraftEntity getBukkitEntity() {
        return bukkitEntity;
    }

    public double dl() {
        return x;
    }

    public double dn() {
        return y;
    }

    public double dr() {
        return z;
    }

    public Vec3D de() {
        return new Vec3D(x, y, z);
    }

    public void b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void n(double x, double y, double z) {
        b(x, y, z);
    }

    /**
     * A cube of half-size 0.5 around the position for every entity in this stub, unlike the game,
     * where the box follows each entity type's width and height.
     */
    public AxisAlignedBB cD() {
        return new AxisAlignedBB(de(), 0.5);
    }

    public double f(Entity other) {
        return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2);
    }

    public boolean isSilent() {
        return silent;
    }

    public void d(boolean silent) {
        this.silent = silent;
    }

    public Set<String> ag() {
        return tags;
    }

    public boolean a(String tag) {
        return tags.add(tag);
    }

    public boolean bq() {
        return !removed;
    }

    public void by() {
        removed = true;
        H.entities.remove(this);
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
