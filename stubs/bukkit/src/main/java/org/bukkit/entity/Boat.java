// Stand-in for the server's interface org.bukkit.entity.Boat.
package org.bukkit.entity;

public interface Boat extends Vehicle {
}
