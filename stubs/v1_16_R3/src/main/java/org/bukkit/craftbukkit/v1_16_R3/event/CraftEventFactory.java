// Stand-in for the server's class CraftEventFactory.
package org.bukkit.craftbukkit.v1_16_R3.event;

import net.minecraft.server.v1_16_R3.Entity;
import net.minecraft.server.v1_16_R3.EntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public class CraftEventFactory {
    public static EntityTargetLivingEntityEvent callEntityTargetLivingEvent(Entity entity, EntityLiving target, EntityTargetEvent.TargetReason reason) {
        EntityTargetLivingEntityEvent event = new EntityTargetLivingEntityEvent(entity.getBukkitEntity(),
                target == null ? null : (LivingEntity) target.getBukkitEntity(), reason);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }
}
