// Stand-in for the server's interface org.bukkit.entity.Pig.
package org.bukkit.entity;

public interface Pig extends Animals {
}
