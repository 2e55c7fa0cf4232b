// Stand-in for the server's interface org.bukkit.entity.Animals.
package org.bukkit.entity;

public interface Animals extends Creature {
}
