// Stand-in for the server's interface org.bukkit.entity.Chicken.
package org.bukkit.entity;

public interface Chicken extends Animals {
}
