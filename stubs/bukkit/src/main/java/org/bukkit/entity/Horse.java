// Stand-in for the server's interface org.bukkit.entity.Horse.
package org.bukkit.entity;

public interface Horse extends Animals {
}
