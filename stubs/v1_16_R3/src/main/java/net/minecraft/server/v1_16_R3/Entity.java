// Stand-in for the server's class Entity.
package net.minecraft.server.v1_16_R3;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.craftbukkit.v1_16_R3.entity.CraftEntity;
import org.bukkit.event.player.PlayerTeleportEvent;

public abstract class Entity {
    public WorldServer world;
    private double x;
    private double y;
    private double z;
    private boolean silent;
    private boolean dead;
    private final Set<String> scoreboardTags = new HashSet<>();
    private CraftEntity bukkitEntity;

    public double locX() {
        return x;
    }

    public double locY() {
        return y;
    }

    public double locZ() {
        return z;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void safeTeleport(double x, double y, double z, boolean dismount, PlayerTeleportEvent.TeleportCause cause) {
        setPosition(x, y, z);
    }

    public double h(Entity other) {
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    public AxisAlignedBB getBoundingBox() {
        // Always a one-block box here, while the server sizes it from the entity's dimensions.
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
        // Removes the entity at once, while the server drops dead entities from the world later.
        world.entities.remove(this);
    }

    public Set<String> getScoreboardTags() {
        return scoreboardTags;
    }

    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = CraftEntity.of(this);
        }
        return bukkitEntity;
    }
}
