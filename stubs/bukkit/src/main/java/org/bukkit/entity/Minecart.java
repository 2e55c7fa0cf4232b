// Stand-in for the server's interface org.bukkit.entity.Minecart.
package org.bukkit.entity;

public interface Minecart extends Vehicle {
}
