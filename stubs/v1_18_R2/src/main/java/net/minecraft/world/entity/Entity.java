// Stand-in for the server's class Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.phys.AxisAlignedBB;
import net.minecraft.world.phys.Vec3D;

import org.bukkit.craftbukkit.v1_18_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_18_R2.entity.CraftEntity;

public class Entity {
    public CraftWorld s;
    public boolean z = true, A = true, Q, ae;
    private final Set<String> tags = new HashSet<>();
    private Vec3D position;
    private boolean silent, removed;
    private CraftEntity bukkitEntity;

    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = CraftEntity.getEntity(this);
        }
        return bukkitEntity;
    }

    public Vec3D cV() {
        return position;
    }

    public double dc() {
        return position.b;
    }

    public double de() {
        return position.c;
    }

    public double di() {
        return position.d;
    }

    public void m(double x, double y, double z) {
        position = new Vec3D(x, y, z);
    }

    public void b(double x, double y, double z) {
        m(x, y, z);
    }

    public double f(Entity other) {
        double dx = dc() - other.dc(), dy = de() - other.de(), dz = di() - other.di();
        return dx * dx + dy * dy + dz * dz;
    }

    public AxisAlignedBB cw() {
        return new AxisAlignedBB(position, 0.5);
    }

    public boolean isSilent() {
        return silent;
    }

    public void d(boolean silent) {
        this.silent = silent;
    }

    public Set<String> af() {
        return tags;
    }

    public boolean a(String tag) {
        return tags.add(tag);
    }

    public boolean bl() {
        return !removed;
    }

    public void bt() {
        removed = true;
        s.entities.remove(this);
    }
}
