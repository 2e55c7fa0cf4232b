// Stand-in for the server's interface org.bukkit.entity.Villager.
package org.bukkit.entity;

public interface Villager extends Creature {
}
