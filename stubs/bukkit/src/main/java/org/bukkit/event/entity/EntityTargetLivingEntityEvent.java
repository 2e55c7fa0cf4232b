// Stand-in for the server's class org.bukkit.event.entity.EntityTargetLivingEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class EntityTargetLivingEntityEvent extends EntityTargetEvent {
    public EntityTargetLivingEntityEvent(Entity entity, LivingEntity target, TargetReason reason) {
        // getTarget stays typed Entity, not LivingEntity.
        super(entity, target, reason);
    }
}
