// Stand-in for the server's class org.bukkit.craftbukkit.v1_21_R2.entity.CraftCreature.
package org.bukkit.craftbukkit.v1_21_R2.entity;

import net.minecraft.world.entity.EntityCreature;

public class CraftCreature extends CraftEntity.CraftLivingEntity implements org.bukkit.entity.Creature {
    @Override
    public EntityCreature getHandle() {
        return (EntityCreature) entity;
    }

    /**
     * Unlike the server's classes, these views add no behaviour beyond a plain creature.
     */
    public static class Cow extends CraftCreature implements org.bukkit.entity.Cow {
    }

    public static class Pig extends CraftCreature implements org.bukkit.entity.Pig {
    }

    public static class Villager extends CraftCreature implements org.bukkit.entity.Villager {
    }
}
