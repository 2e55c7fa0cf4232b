// Stand-in for the server's interface org.bukkit.entity.Parrot.
package org.bukkit.entity;

public interface Parrot extends Animals {
}
