// Stand-in for the server's class CraftEntity, with the views of the plain entity types.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.EntityCow;
import net.minecraft.world.entity.animal.EntityPig;
import net.minecraft.world.entity.animal.EntitySheep;
import net.minecraft.world.entity.npc.EntityVillager;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.entity.vehicle.EntityBoat;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.StorageMinecart;
import org.bukkit.entity.Villager;

public abstract class CraftEntity extends AbstractCraftEntity {
    protected Entity entity;

    public static CraftEntity create(Class<?> clazz) {
        // Chicken, horse and parrot handles get no view here, so create returns null for them.
        return clazz == Cow.class ? view(new CraftCow(), new EntityCow()) : clazz == Pig.class ? view(new CraftPig(), new EntityPig())
                : clazz == Sheep.class ? view(new CraftSheep(), new EntitySheep())
                : clazz == Villager.class ? view(new CraftVillager(), new EntityVillager())
                : clazz == Player.class ? view(new CraftPlayer(), new EntityHuman())
                : clazz == Boat.class ? view(new CraftBoat(), new EntityBoat())
                : clazz == Minecart.class ? view(new CraftMinecart(), new EntityMinecartAbstract())
                : clazz == StorageMinecart.class ? view(new CraftMinecartChest(), new EntityMinecartContainer()) : null;
    }

    private static CraftEntity view(CraftEntity view, Entity entity) {
        view.entity = entity;
        entity.bukkitEntity = view;
        return view;
    }

    public Entity getHandle() {
        return entity;
    }

    @Override
    public World getWorld() {
        return entity.t.getWorld();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.locX(), entity.locY(), entity.locZ());
    }

    @Override
    public boolean isSilent() {
        return entity.isSilent();
    }

    @Override
    public boolean isValid() {
        // Only isAlive here; the server's isValid also checks more.
        return entity.isAlive();
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.getScoreboardTags();
    }

    public static class CraftCow extends CraftCreature implements Cow {
    }

    public static class CraftPig extends CraftCreature implements Pig {
    }

    public static class CraftSheep extends CraftCreature implements Sheep {
    }

    public static class CraftVillager extends CraftCreature implements Villager {
    }

    public static class CraftPlayer extends CraftLivingEntity implements Player {
    }
}
