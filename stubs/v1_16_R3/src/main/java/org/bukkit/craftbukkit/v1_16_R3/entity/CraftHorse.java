// Stand-in for the server's class org.bukkit.craftbukkit.v1_16_R3.entity.CraftHorse.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.entity.Horse;

public class CraftHorse extends CraftCreature implements Horse {
}
