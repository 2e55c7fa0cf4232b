// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.event.CraftEventFactory.
package org.bukkit.craftbukkit.v1_15_R1.event;

import net.minecraft.server.v1_15_R1.Entity;

import org.bukkit.Bukkit;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.inventory.ItemStack;

public class CraftEventFactory {
    /**
     * The server's method takes a living target; this one takes any entity and throws
     * ClassCastException on a non-living one.
     */
    public static EntityTargetLivingEntityEvent callEntityTargetLivingEvent(Entity entity, Entity target,
            EntityTargetEvent.TargetReason reason) {
        return call(new EntityTargetLivingEntityEvent(entity.getBukkitEntity(), living(target), reason));
    }

    public static EntityBreedEvent callEntityBreedEvent(Entity child, Entity mother, Entity father, Entity breeder,
            ItemStack bredWith, int experience) {
        return call(new EntityBreedEvent(living(child), living(mother), living(father), living(breeder), bredWith, experience));
    }

    private static <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    private static LivingEntity living(Entity entity) {
        return entity == null ? null : (LivingEntity) entity.getBukkitEntity();
    }
}
