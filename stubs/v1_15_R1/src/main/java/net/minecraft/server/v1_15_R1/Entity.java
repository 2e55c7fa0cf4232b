// Stand-in for the server's class net.minecraft.server.v1_15_R1.Entity.
package net.minecraft.server.v1_15_R1;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity;

public class Entity {
    public World world;
    public boolean collides = true;
    public boolean dead;
    private final Set<String> scoreboardTags = new HashSet<>();
    private final Random random = new Random();
    private CraftEntity bukkitEntity;
    private double x;
    private double y;
    private double z;
    private boolean silent;

    public World getWorld() {
        return world;
    }

    public double locX() {
        return x;
    }

    public double locY() {
        return y;
    }

    public double locZ() {
        return z;
    }

    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        // Yaw and pitch are dropped; the server stores them as the entity's rotation.
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportAndSync(double x, double y, double z) {
        setPositionRotation(x, y, z, 0.0F, 0.0F);
    }

    public double h(Entity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public AxisAlignedBB getBoundingBox() {
        // A fixed one-block box around the position; the server sizes an entity's box by its
        // type's dimensions.
        return new AxisAlignedBB(x - 0.5, y, z - 0.5, x + 0.5, y + 1, z + 0.5);
    }

    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean isAlive() {
        return !dead;
    }

    public void die() {
        dead = true;
    }

    public Random getRandom() {
        return random;
    }

    public Set<String> getScoreboardTags() {
        return scoreboardTags;
    }

    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = CraftEntity.getEntity(this);
        }
        return bukkitEntity;
    }

    public record AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        public AxisAlignedBB g(double n) {
            return new AxisAlignedBB(minX - n, minY - n, minZ - n, maxX + n, maxY + n, maxZ + n);
        }

        public boolean contains(Entity entity) {
            return entity.x >= minX && entity.x <= maxX && entity.y >= minY && entity.y <= maxY && entity.z >= minZ && entity.z <= maxZ;
        }
    }
}
