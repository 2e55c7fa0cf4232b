// Stand-in for the server's interface org.bukkit.entity.LivingEntity.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
    boolean isCollidable();

    boolean hasAI();
}
