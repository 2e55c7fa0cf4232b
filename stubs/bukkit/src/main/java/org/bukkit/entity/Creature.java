// Stand-in for the server's interface org.bukkit.entity.Creature.
package org.bukkit.entity;

public interface Creature extends LivingEntity {
}
