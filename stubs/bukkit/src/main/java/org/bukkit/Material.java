// Stand-in for the server's enum org.bukkit.Material.
package org.bukkit;

public enum Material {
    AIR,
    STONE
}
