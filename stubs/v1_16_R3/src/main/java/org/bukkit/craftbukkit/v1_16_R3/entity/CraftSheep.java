// Stand-in for the server's class org.bukkit.craftbukkit.v1_16_R3.entity.CraftSheep.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.entity.Sheep;

public class CraftSheep extends CraftCreature implements Sheep {
}
