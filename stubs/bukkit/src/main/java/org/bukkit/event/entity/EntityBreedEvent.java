// Stand-in for the server's class org.bukkit.event.entity.EntityBreedEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EntityBreedEvent extends Event implements Cancellable {
    private final LivingEntity child;
    private final LivingEntity mother;
    private final int experience;
    private boolean cancelled;

    public EntityBreedEvent(LivingEntity child, LivingEntity mother, LivingEntity father, LivingEntity breeder,
            ItemStack bredWith, int experience) {
        // Drops father, breeder and bredWith, which Bukkit's event keeps and exposes.
        this.child = child;
        this.mother = mother;
        this.experience = experience;
    }

    public LivingEntity getEntity() {
        return child;
    }

    public LivingEntity getMother() {
        return mother;
    }

    public int getExperience() {
        return experience;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
