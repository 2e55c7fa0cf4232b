// Stand-in for the server's class org.bukkit.craftbukkit.v1_21_R2.entity.CraftEntity.
package org.bukkit.craftbukkit.v1_21_R2.entity;

import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;
import org.bukkit.entity.LivingEntity;

public abstract class CraftEntity extends AbstractCraftEntity {
    protected Entity entity;

    public static CraftEntity of(Entity entity) {
        // Any unlisted type falls back to a plain CraftCreature view, whereas the server maps each
        // entity type to its own view class.
        CraftEntity view = switch (entity.getClass().getSimpleName()) {
            case "EntityCow" -> new CraftCreature.Cow();
            case "EntityPig" -> new CraftCreature.Pig();
            case "EntityVillager" -> new CraftCreature.Villager();
            case "EntityPlayer" -> new Player();
            case "EntityArmorStand" -> new ArmorStand();
            case "AbstractBoat" -> new CraftBoat();
            case "EntityMinecartAbstract" -> new CraftMinecart();
            case "EntityMinecartContainer" -> new CraftMinecartChest();
            default -> new CraftCreature();
        };
        view.entity = entity;
        return view;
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
        // Yaw and pitch stay zero here, unlike the server, whose location carries the entity's
        // facing.
        return new Location(getWorld(), entity.dB(), entity.dD(), entity.dH());
    }

    @Override
    public boolean isSilent() {
        return entity.silent;
    }

    @Override
    public boolean isValid() {
        return entity.valid;
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.as();
    }

    public abstract static class CraftLivingEntity extends CraftEntity implements LivingEntity {
        @Override
        public boolean isCollidable() {
            return ((EntityLiving) entity).collides;
        }

        @Override
        public boolean hasAI() {
            // This reads the creature's aware flag; the server's version checks the mob's no-AI
            // setting instead.
            return entity instanceof EntityCreature creature && creature.aware;
        }
    }

    public static class ArmorStand extends CraftLivingEntity implements org.bukkit.entity.ArmorStand {
    }

    public static class Player extends CraftLivingEntity implements org.bukkit.entity.Player {
    }
}
