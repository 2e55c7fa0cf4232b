// Stand-in for the server's class org.bukkit.craftbukkit.v1_16_R3.entity.CraftParrot.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.entity.Parrot;

public class CraftParrot extends CraftCreature implements Parrot {
}
