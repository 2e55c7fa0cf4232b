// Stand-in for the server's class org.bukkit.craftbukkit.v1_19_R3.entity.CraftEntity.
package org.bukkit.craftbukkit.v1_19_R3.entity;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.animal.EntityChicken;
import net.minecraft.world.entity.animal.EntityCow;
import net.minecraft.world.entity.animal.EntityParrot;
import net.minecraft.world.entity.animal.EntityPig;
import net.minecraft.world.entity.animal.EntitySheep;
import net.minecraft.world.entity.animal.horse.EntityHorse;
import net.minecraft.world.entity.npc.EntityVillager;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.entity.vehicle.EntityBoat;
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
    // CraftWorld.spawn takes the first whose view fits, so the plain minecart comes before the chest one.
    public static final List<Supplier<Entity>> TYPES = List.of(EntityCow::new, EntityPig::new, EntitySheep::new, EntityChicken::new,
            EntityParrot::new, EntityHorse::new, EntityVillager::new, EntityHuman::new, EntityBoat::new, EntityMinecartAbstract::new,
            EntityMinecartContainer::new);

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
        return entity.H;
    }

    @Override
    public Location getLocation() {
        // This location carries no yaw or pitch, unlike CraftBukkit's entity view, which copies
        // the entity's rotation into it.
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

    public boolean isCollidable() {
        return entity instanceof EntityLiving living && living.collides;
    }

    /**
     * True for every creature in this stub, which has no no-AI flag, while Bukkit's hasAI reports
     * false for a mob whose AI was turned off.
     */
    public boolean hasAI() {
        return entity instanceof EntityCreature;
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

    static class CraftPlayer extends CraftEntity implements Player {
    }
}
