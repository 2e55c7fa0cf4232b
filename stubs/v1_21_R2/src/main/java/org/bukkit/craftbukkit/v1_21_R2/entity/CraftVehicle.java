// Stand-in for the server's class org.bukkit.craftbukkit.v1_21_R2.entity.CraftVehicle.
package org.bukkit.craftbukkit.v1_21_R2.entity;

public abstract class CraftVehicle extends CraftEntity implements org.bukkit.entity.Vehicle {
}
