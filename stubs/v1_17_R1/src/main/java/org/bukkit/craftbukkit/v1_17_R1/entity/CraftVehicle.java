// Stand-in for the server's class CraftVehicle.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import org.bukkit.entity.Vehicle;

public abstract class CraftVehicle extends CraftEntity implements Vehicle {
}
