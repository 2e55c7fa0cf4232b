// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R3.entity.CraftCreature, with the creature views it has.
package org.bukkit.craftbukkit.v1_20_R3.entity;

import net.minecraft.world.entity.EntityCreature;

import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Villager;

public abstract class CraftCreature extends CraftLivingEntity implements Creature {
    @Override
    public EntityCreature getHandle() {
        return (EntityCreature) entity;
    }

    public static class CraftCow extends CraftCreature implements Cow {
    }

    public static class CraftPig extends CraftCreature implements Pig {
    }

    public static class CraftSheep extends CraftCreature implements Sheep {
    }

    public static class CraftChicken extends CraftCreature implements Chicken {
    }

    public static class CraftHorse extends CraftCreature implements Horse {
    }

    public static class CraftParrot extends CraftCreature implements Parrot {
    }

    public static class CraftVillager extends CraftCreature implements Villager {
    }
}
