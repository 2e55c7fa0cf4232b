// Stand-in for the server's interface org.bukkit.entity.Vehicle.
package org.bukkit.entity;

public interface Vehicle extends Entity {
}
