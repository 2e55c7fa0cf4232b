// Stand-in for the server's class org.bukkit.craftbukkit.v1_16_R3.entity.CraftCow.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.entity.Cow;

public class CraftCow extends CraftCreature implements Cow {
}
