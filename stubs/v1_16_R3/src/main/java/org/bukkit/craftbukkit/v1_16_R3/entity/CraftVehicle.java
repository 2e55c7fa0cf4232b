// Stand-in for the server's class CraftVehicle.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.entity.Vehicle;

public abstract class CraftVehicle extends CraftEntity implements Vehicle {
}
