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

    /**
     * Any game entity not listed, including a plain EntityLiving, gets a CraftMinecart view in
     * this stub, while the server picks a matching view class for each entity type.
     */
    public static CraftEntity getEntity(Entity entity) {
        CraftEntity view = entity instanceof EntityCow ? new CraftCow() : entity instanceof EntityPig ? new CraftPig()
                : entity instanceof EntitySheep ? new CraftSheep() : entity instanceof EntityChicken ? new CraftChicken()
                : entity instanceof EntityHorse ? new CraftHorse() : entity instanceof EntityParrot ? new CraftParrot()
                : entity instanceof EntityVillager ? new CraftVillager() : entity instanceof EntityHuman ? new CraftPlayer()
                : entity instanceof EntityBoat ? new CraftBoat() : entity instanceof EntityMinecartContainer ? new CraftMinecartChest()
                : new CraftMinecart();
        view.entity = entity;
        return view;
    }

    public Entity getHandle() {
        return entity;
    }

    public World getWorld() {
        return entity.s;
    }

    /**
     * Yaw and pitch stay at zero in this stub, while the server fills them from the entity's
     * rotation.
     */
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

    static class CraftCow extends CraftCreature implements Cow {
    }

    static class CraftPig extends CraftCreature implements Pig {
    }

    static class CraftSheep extends CraftCreature implements Sheep {
    }

    static class CraftChicken extends CraftCreature implements Chicken {
    }

    static class CraftHorse extends CraftCreature implements Horse {
    }

    static class CraftParrot extends CraftCreature implements Parrot {
    }

    static class CraftVillager extends CraftCreature implements Villager {
    }

    static class CraftPlayer extends CraftLivingEntity implements Player {
    }
}
