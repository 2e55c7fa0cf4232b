// Stand-in for the server's interface org.bukkit.entity.Player.
package org.bukkit.entity;

public interface Player extends LivingEntity {
}
