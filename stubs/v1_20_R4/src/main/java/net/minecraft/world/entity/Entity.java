// Stand-in for the server's class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.craftbukkit.v1_20_R4.entity.CraftEntity;

public class Entity {
    private static int lastId;

    public final WorldServer level;
    public final Set<String> tags = new HashSet<>();
    /**
     * A plain static counter, where the game hands out ids from an atomic counter.
     */
    private final int id = ++lastId;
    public CraftEntity bukkitEntity;
    public double locX, locY, locZ;
    public boolean valid;
    public long activatedTick;
    public boolean silent;
    public boolean collides = true;
    public boolean noAI;
    public String customName;

    public Entity(WorldServer level) {
        this.level = level;
    }

    public int al() {
        return id;
    }

    public String ah() {
        return customName;
    }

    /**
     * Always one block wide and tall, not sized to the entity's type as in the game.
     */
    public AxisAlignedBB cK() {
        return new AxisAlignedBB(locX - 0.5, locY, locZ - 0.5, locX + 0.5, locY + 1, locZ + 0.5);
    }

    public double distanceSquared(Entity other) {
        double x = locX - other.locX, y = locY - other.locY, z = locZ - other.locZ;
        return x * x + y * y + z * z;
    }
}
