// Stand-in for the server's class CraftEventFactory.
package org.bukkit.craftbukkit.v1_18_R2.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public class CraftEventFactory {
    public static EntityTargetLivingEntityEvent callEntityTargetLivingEvent(Entity entity, EntityLiving target, EntityTargetEvent.TargetReason reason) {
        LivingEntity bukkitTarget = target == null ? null : (LivingEntity) target.getBukkitEntity();
        EntityTargetLivingEntityEvent event = new EntityTargetLivingEntityEvent(entity.getBukkitEntity(), bukkitTarget, reason);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }
}
