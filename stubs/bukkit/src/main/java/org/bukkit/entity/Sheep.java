// Stand-in for the server's interface org.bukkit.entity.Sheep.
package org.bukkit.entity;

public interface Sheep extends Animals {
}
