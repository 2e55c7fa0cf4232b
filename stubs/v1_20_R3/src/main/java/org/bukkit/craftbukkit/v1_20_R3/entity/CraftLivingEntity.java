// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R3.entity.CraftLivingEntity, with the player view.
package org.bukkit.craftbukkit.v1_20_R3.entity;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    @Override
    public EntityLiving getHandle() {
        return (EntityLiving) entity;
    }

    @Override
    public boolean isCollidable() {
        return getHandle().collides;
    }

    @Override
    public boolean hasAI() {
        return entity instanceof EntityCreature;
    }

    public static class CraftPlayer extends CraftLivingEntity implements Player {
    }
}
