// Stand-in for the server's class org.bukkit.craftbukkit.v1_16_R3.entity.CraftPig.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.entity.Pig;

public class CraftPig extends CraftCreature implements Pig {
}
