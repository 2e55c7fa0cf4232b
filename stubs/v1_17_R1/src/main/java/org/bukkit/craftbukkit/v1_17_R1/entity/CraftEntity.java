// Stand-in for the server's class CraftEntity, with the views of the plain entity types.
package org.bukkit.craftbukkit.v1_17_R1.entity;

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

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.StorageMinecart;
import org.bukkit.entity.Villager;

public abstract class CraftEntity extends AbstractCraftEntity {
    protected final Entity entity;

    protected CraftEntity(Entity entity) {
        this.entity = entity;
        entity.bukkitEntity = this;
    }

    public static CraftEntity create(Class<?> clazz) {
        return clazz == Cow.class ? new CraftCow() : clazz == Pig.class ? new CraftPig()
                : clazz == Sheep.class ? new CraftSheep() : clazz == Chicken.class ? new CraftChicken()
                : clazz == Horse.class ? new CraftHorse() : clazz == Parrot.class ? new CraftParrot()
                : clazz == Villager.class ? new CraftVillager() : clazz == Player.class ? new CraftPlayer()
                : clazz == Boat.class ? new CraftBoat() : clazz == Minecart.class ? new CraftMinecart()
                : clazz == StorageMinecart.class ? new CraftMinecartChest() : null;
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
        return entity.isAlive();
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.getScoreboardTags();
    }

    public static class CraftCow extends CraftCreature implements Cow {
        public CraftCow() {
            super(new EntityCow());
        }
    }

    public static class CraftPig extends CraftCreature implements Pig {
        public CraftPig() {
            super(new EntityPig());
        }
    }

    public static class CraftSheep extends CraftCreature implements Sheep {
        public CraftSheep() {
            super(new EntitySheep());
        }
    }

    public static class CraftChicken extends CraftCreature implements Chicken {
        public CraftChicken() {
            super(new EntityChicken());
        }
    }

    public static class CraftHorse extends CraftCreature implements Horse {
        public CraftHorse() {
            super(new EntityHorse());
        }
    }

    public static class CraftParrot extends CraftCreature implements Parrot {
        public CraftParrot() {
            super(new EntityParrot());
        }
    }

    public static class CraftVillager extends CraftCreature implements Villager {
        public CraftVillager() {
            super(new EntityVillager());
        }
    }

    public static class CraftPlayer extends CraftLivingEntity implements Player {
        public CraftPlayer() {
            super(new EntityHuman());
        }
    }
}
