// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftVehicle.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.entity.Vehicle;

public class CraftVehicle extends CraftEntity implements Vehicle {
}
