// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftSheep.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.entity.Sheep;

public class CraftSheep extends CraftCreature implements Sheep {
}
