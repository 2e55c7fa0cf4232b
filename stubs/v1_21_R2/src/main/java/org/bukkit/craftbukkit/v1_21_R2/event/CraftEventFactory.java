// Stand-in for the server's class org.bukkit.craftbukkit.v1_21_R2.event.CraftEventFactory.
package org.bukkit.craftbukkit.v1_21_R2.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityTargetEvent.TargetReason;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

/**
 * Holds only the living-target event helper, unlike the server's much fuller factory.
 */
public class CraftEventFactory {
    public static EntityTargetLivingEntityEvent callEntityTargetLivingEvent(Entity entity, EntityLiving target, TargetReason reason) {
        EntityTargetLivingEntityEvent event = new EntityTargetLivingEntityEvent(entity.bukkitEntity,
                target == null ? null : (LivingEntity) target.bukkitEntity, reason);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }
}
