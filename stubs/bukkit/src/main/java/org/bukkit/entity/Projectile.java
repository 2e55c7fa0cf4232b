// Stand-in for the server's interface org.bukkit.entity.Projectile.
package org.bukkit.entity;

public interface Projectile extends Entity {
}
