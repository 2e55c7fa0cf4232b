// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftHorse.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.entity.Horse;

public class CraftHorse extends CraftCreature implements Horse {
}
