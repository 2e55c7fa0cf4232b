// Stand-in for the server's class org.bukkit.event.entity.EntityTargetEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityTargetEvent extends Event implements Cancellable {
    /**
     * Only two of Bukkit's many reasons.
     */
    public enum TargetReason {
        TEMPT,
        CUSTOM
    }

    private final Entity entity;
    /**
     * Final, though Bukkit lets handlers replace the target.
     */
    private final Entity target;
    private final TargetReason reason;
    private boolean cancelled;

    public EntityTargetEvent(Entity entity, Entity target, TargetReason reason) {
        this.entity = entity;
        this.target = target;
        this.reason = reason;
    }

    public Entity getEntity() {
        return entity;
    }

    public Entity getTarget() {
        return target;
    }

    public TargetReason getReason() {
        return reason;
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
