// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftCow.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.entity.Cow;

public class CraftCow extends CraftCreature implements Cow {
}
