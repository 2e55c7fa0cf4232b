// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftEntity: the Bukkit view of a game entity.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.decoration.EntityArmorStand;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Pig;
import org.bukkit.entity.StorageMinecart;
import org.bukkit.entity.Villager;

public class CraftEntity extends AbstractCraftEntity {
    protected final Entity entity;

    public CraftEntity(Entity entity) {
        this.entity = entity;
        entity.bukkitEntity = this;
    }

    public Entity getHandle() {
        return entity;
    }

    @Override
    public World getWorld() {
        return entity.level.world;
    }

    @Override
    public Location getLocation() {
        // Yaw and pitch are left at zero, unlike the game, which copies the entity's rotation.
        return new Location(getWorld(), entity.locX, entity.locY, entity.locZ);
    }

    @Override
    public boolean isSilent() {
        return entity.silent;
    }

    @Override
    public boolean isValid() {
        // Reads only the flag, where the game also requires the entity alive and its chunk loaded.
        return entity.valid;
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.tags;
    }

    public boolean isCollidable() {
        return entity.collides;
    }

    /**
     * Offered on every entity here, while Bukkit has AI only on living entities.
     */
    public boolean hasAI() {
        return !entity.noAI;
    }

    public static class CraftCow extends CraftCreature implements Cow {
        public CraftCow(EntityCreature entity) {
            super(entity);
        }
    }

    public static class CraftPig extends CraftCreature implements Pig {
        public CraftPig(EntityCreature entity) {
            super(entity);
        }
    }

    public static class CraftVillager extends CraftCreature implements Villager {
        public CraftVillager(EntityCreature entity) {
            super(entity);
        }
    }

    public static class CraftArmorStand extends CraftEntity implements ArmorStand {
        public CraftArmorStand(EntityArmorStand entity) {
            super(entity);
        }
    }

    public static class CraftBoat extends CraftEntity implements Boat {
        public CraftBoat(Entity entity) {
            super(entity);
        }
    }

    public static class CraftMinecart extends CraftEntity implements Minecart {
        public CraftMinecart(Entity entity) {
            super(entity);
        }
    }

    public static class CraftStorageMinecart extends CraftMinecart implements StorageMinecart {
        public CraftStorageMinecart(Entity entity) {
            super(entity);
        }
    }
}
