// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftPig.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.entity.Pig;

public class CraftPig extends CraftCreature implements Pig {
}
