// Stand-in for the server's class Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.World;
import net.minecraft.world.phys.AxisAlignedBB;
import net.minecraft.world.phys.Vec3D;

import org.bukkit.craftbukkit.v1_17_R1.entity.CraftEntity;

public abstract class Entity {
    public World t;
    public boolean A;
    public boolean B;
    public boolean P;
    public boolean ae;
    private double x;
    private double y;
    private double z;
    private boolean silent;
    private final Set<String> tags = new HashSet<>();
    public CraftEntity bukkitEntity;

    public double locX() {
        return x;
    }

    public double locY() {
        return y;
    }

    public double locZ() {
        return z;
    }

    public Vec3D getPositionVector() {
        return new Vec3D(x, y, z);
    }

    public AxisAlignedBB getBoundingBox() {
        // The box has zero size; server boxes follow the entity's width and height.
        return new AxisAlignedBB(getPositionVector(), 0);
    }

    public void enderTeleportTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void enderTeleportAndLoad(double x, double y, double z) {
        enderTeleportTo(x, y, z);
    }

    public double f(Entity entity) {
        return Math.pow(x - entity.x, 2) + Math.pow(y - entity.y, 2) + Math.pow(z - entity.z, 2);
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public Set<String> getScoreboardTags() {
        return tags;
    }

    public boolean addScoreboardTag(String tag) {
        return tags.add(tag);
    }

    public boolean isAlive() {
        // Alive means listed in the world here, so an entity never added throws; the server's
        // check needs no world.
        return t.entities.contains(this);
    }

    public void bo() {
        t.entities.remove(this);
    }
}
