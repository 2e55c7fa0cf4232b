// Stand-in for the server's interface org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
}
