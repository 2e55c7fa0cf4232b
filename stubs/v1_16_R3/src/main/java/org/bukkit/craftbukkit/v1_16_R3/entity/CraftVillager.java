// Stand-in for the server's class org.bukkit.craftbukkit.v1_16_R3.entity.CraftVillager.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.entity.Villager;

public class CraftVillager extends CraftCreature implements Villager {
}
