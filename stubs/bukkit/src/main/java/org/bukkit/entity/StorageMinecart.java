// Stand-in for the server's interface org.bukkit.entity.StorageMinecart.
package org.bukkit.entity;

public interface StorageMinecart extends Minecart {
}
