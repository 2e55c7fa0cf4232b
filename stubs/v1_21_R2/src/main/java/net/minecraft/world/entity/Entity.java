// Stand-in for the server's class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.phys.Vec3D;

import org.bukkit.craftbukkit.v1_21_R2.entity.CraftEntity;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    private final Set<String> tags = new HashSet<>();
    private double x, y, z;
    /**
     * The Bukkit view is made eagerly with the entity, where the game creates it on first request.
     */
    public final CraftEntity bukkitEntity = CraftEntity.of(this);
    public WorldServer level;
    public String customName;
    public boolean valid, silent, ad, P = true, Q = true, R = true, S = true;
    public long activatedTick;

    public int ar() {
        return id;
    }

    public String an() {
        return customName;
    }

    public Set<String> as() {
        return tags;
    }

    public boolean a(String tag) {
        return tags.add(tag);
    }

    public void e(boolean silent) {
        this.silent = silent;
    }

    public boolean bL() {
        return valid;
    }

    public void bQ() {
        valid = false;
        level.entities.remove(this);
    }

    public WorldServer dW() {
        return level;
    }

    public double dB() {
        return x;
    }

    public double dD() {
        return y;
    }

    public double dH() {
        return z;
    }

    public void c(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3D du() {
        return new Vec3D(x, y, z);
    }

    public AxisAlignedBB cR() {
        // Zero-size box at the position, not sized from the entity's dimensions.
        return new AxisAlignedBB(x, y, z, x, y, z);
    }

    public double g(Entity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public record AxisAlignedBB(double a, double b, double c, double d, double e, double f) {
        public AxisAlignedBB g(double n) {
            return new AxisAlignedBB(a - n, b - n, c - n, d + n, e + n, f + n);
        }

        public boolean contains(double x, double y, double z) {
            return x >= a && x <= d && y >= b && y <= e && z >= c && z <= f;
        }
    }
}
