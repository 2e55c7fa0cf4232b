// Stand-in for the server's class.
package org.bukkit.craftbukkit.v1_21_R2.entity;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.entity.LivingEntity;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    @Override
    public boolean isCollidable() {
        return ((EntityLiving) entity).collides;
    }

    @Override
    public boolean hasAI() {
        return entity instanceof EntityCreature creature && creature.aware;
    }

    public static class ArmorStand extends CraftLivingEntity implements org.bukkit.entity.ArmorStand {
    }

    public static class Player extends CraftLivingEntity implements org.bukkit.entity.Player {
    }
}
