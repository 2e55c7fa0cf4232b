// Stand-in for the server's class CraftEntity.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.horse.EntityHorse;
import net.minecraft.world.entity.npc.EntityVillager;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.entity.vehicle.*;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;

public abstract class CraftEntity extends AbstractCraftEntity {
    protected final Entity entity;

    public CraftEntity(Entity entity) {
        this.entity = entity;
    }

    public static CraftEntity getEntity(Entity entity) {
        return entity instanceof EntityCow cow ? new CraftCow(cow) : entity instanceof EntityPig pig ? new CraftPig(pig)
                : entity instanceof EntitySheep sheep ? new CraftSheep(sheep) : entity instanceof EntityChicken chicken ? new CraftChicken(chicken)
                : entity instanceof EntityHorse horse ? new CraftHorse(horse) : entity instanceof EntityParrot parrot ? new CraftParrot(parrot)
                : entity instanceof EntityVillager villager ? new CraftVillager(villager) : entity instanceof EntityHuman human ? new CraftPlayer(human)
                : entity instanceof EntityBoat boat ? new CraftBoat(boat) : entity instanceof EntityMinecartContainer chest ? new CraftMinecartChest(chest)
                : new CraftMinecart((EntityMinecartAbstract) entity);
    }

    public Entity getHandle() {
        return entity;
    }

    public World getWorld() {
        return entity.s.getWorld();
    }

    public Location getLocation() {
        return new Location(getWorld(), entity.dc(), entity.de(), entity.di());
    }

    public boolean isSilent() {
        return entity.isSilent();
    }

    public boolean isValid() {
        return entity.bl();
    }

    public Set<String> getScoreboardTags() {
        return entity.af();
    }
}
