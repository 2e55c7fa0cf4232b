// Stand-in for the server's interface org.bukkit.entity.Item.
package org.bukkit.entity;

public interface Item extends Entity {
}
