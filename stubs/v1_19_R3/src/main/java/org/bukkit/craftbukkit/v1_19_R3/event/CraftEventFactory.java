// Stand-in for the server's class org.bukkit.craftbukkit.v1_19_R3.event.CraftEventFactory.
package org.bukkit.craftbukkit.v1_19_R3.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityTargetEvent.TargetReason;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

public class CraftEventFactory {
    public static EntityTargetLivingEntityEvent callEntityTargetLivingEvent(Entity entity, EntityLiving target, TargetReason reason) {
        var event = new EntityTargetLivingEntityEvent(entity.getBukkitEntity(),
                target == null ? null : (LivingEntity) target.getBukkitEntity(), reason);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }
}
