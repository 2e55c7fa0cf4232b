// Stand-in for the server's class.
package org.bukkit.craftbukkit.v1_21_R2.entity;

import net.minecraft.world.entity.EntityCreature;

public class CraftCreature extends CraftLivingEntity implements org.bukkit.entity.Creature {
    @Override
    public EntityCreature getHandle() {
        return (EntityCreature) entity;
    }

    public static class Cow extends CraftCreature implements org.bukkit.entity.Cow {
    }

    public static class Pig extends CraftCreature implements org.bukkit.entity.Pig {
    }

    public static class Sheep extends CraftCreature implements org.bukkit.entity.Sheep {
    }

    public static class Chicken extends CraftCreature implements org.bukkit.entity.Chicken {
    }

    public static class Horse extends CraftCreature implements org.bukkit.entity.Horse {
    }

    public static class Parrot extends CraftCreature implements org.bukkit.entity.Parrot {
    }

    public static class Villager extends CraftCreature implements org.bukkit.entity.Villager {
    }
}
