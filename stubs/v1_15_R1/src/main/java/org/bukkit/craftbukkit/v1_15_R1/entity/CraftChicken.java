// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftChicken.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.entity.Chicken;

public class CraftChicken extends CraftCreature implements Chicken {
}
