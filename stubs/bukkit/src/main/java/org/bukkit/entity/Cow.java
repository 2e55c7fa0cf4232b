// Stand-in for the server's interface org.bukkit.entity.Cow.
package org.bukkit.entity;

public interface Cow extends Animals {
}
