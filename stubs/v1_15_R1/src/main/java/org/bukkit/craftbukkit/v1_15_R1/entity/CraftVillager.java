// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftVillager.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.entity.Villager;

public class CraftVillager extends CraftCreature implements Villager {
}
