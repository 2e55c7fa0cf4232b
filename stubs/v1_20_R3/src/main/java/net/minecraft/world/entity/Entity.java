// Stand-in for the server's class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.World;
import net.minecraft.world.phys.AxisAlignedBB;
import net.minecraft.world.phys.Vec3D;

import org.bukkit.craftbukkit.v1_20_R3.entity.CraftEntity;

public class Entity {
    private final Set<String> tags = new HashSet<>();
    private double x, y, z;
    private CraftEntity bukkitEntity;
    public World world;
    public boolean P, Q, R, S, af, at, silent;

    public World dM() {
        return world;
    }

    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) bukkitEntity = CraftEntity.getEntity(this);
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
        return new AxisAlignedBB(x - 0.5, y, z - 0.5, x + 0.5, y + 1, z + 0.5);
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
}
