// Stand-in for the server's class org.bukkit.craftbukkit.v1_19_R3.entity.CraftEntity, with the views of the plain entity types.
package org.bukkit.craftbukkit.v1_19_R3.entity;

import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.EntityChicken;
import net.minecraft.world.entity.animal.EntityCow;
import net.minecraft.world.entity.animal.EntityParrot;
import net.minecraft.world.entity.animal.EntityPig;
import net.minecraft.world.entity.animal.EntitySheep;
import net.minecraft.world.entity.animal.horse.EntityHorse;
import net.minecraft.world.entity.npc.EntityVillager;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Villager;

public abstract class CraftEntity extends AbstractCraftEntity {
    protected Entity entity;

    public static CraftEntity of(Entity entity) {
        CraftEntity view = entity instanceof EntityCow ? new CraftCow() : entity instanceof EntityPig ? new CraftPig()
                : entity instanceof EntitySheep ? new CraftSheep() : entity instanceof EntityChicken ? new CraftChicken()
                : entity instanceof EntityParrot ? new CraftParrot() : entity instanceof EntityHorse ? new CraftHorse()
                : entity instanceof EntityVillager ? new CraftVillager() : entity instanceof EntityHuman ? new CraftPlayer()
                : entity instanceof EntityMinecartContainer ? new CraftMinecartChest()
                : entity instanceof EntityMinecartAbstract ? new CraftMinecart() : new CraftBoat();
        view.entity = entity;
        return view;
    }

    public Entity getHandle() {
        return entity;
    }

    @Override
    public World getWorld() {
        return entity.H.getWorld();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.dl(), entity.dn(), entity.dr());
    }

    @Override
    public boolean isSilent() {
        return entity.isSilent();
    }

    @Override
    public boolean isValid() {
        return entity.bq();
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.ag();
    }

    static class CraftCow extends CraftCreature implements Cow {
    }

    static class CraftPig extends CraftCreature implements Pig {
    }

    static class CraftSheep extends CraftCreature implements Sheep {
    }

    static class CraftChicken extends CraftCreature implements Chicken {
    }

    static class CraftParrot extends CraftCreature implements Parrot {
    }

    static class CraftHorse extends CraftCreature implements Horse {
    }

    static class CraftVillager extends CraftCreature implements Villager {
    }

    static class CraftPlayer extends CraftLivingEntity implements Player {
    }
}
