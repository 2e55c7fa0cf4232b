// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R3.entity.CraftVehicle.
package org.bukkit.craftbukkit.v1_20_R3.entity;

import org.bukkit.entity.Vehicle;

public abstract class CraftVehicle extends CraftEntity implements Vehicle {
}
