// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftParrot.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.entity.Parrot;

public class CraftParrot extends CraftCreature implements Parrot {
}
