/*
 * Applies per-type settings from one configuration section to boats and minecarts.
 * setCustomVehicle first handles chest minecarts when chest removal is on. It then configures
 * boats or minecarts that isDefaultVehicle still accepts, and finally passes "LagFixer" to a(...),
 * the same string isDefaultVehicle looks for in af().
 */
package xyz.pelmetia.lagfixer.nms.v1_18_R2;

import net.minecraft.world.entity.vehicle.EntityBoat;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_18_R2.entity.CraftBoat;
import org.bukkit.craftbukkit.v1_18_R2.entity.CraftMinecart;
import org.bukkit.craftbukkit.v1_18_R2.entity.CraftMinecartChest;
import org.bukkit.craftbukkit.v1_18_R2.entity.CraftVehicle;
import org.bukkit.entity.Entity;

import xyz.pelmetia.lagfixer.modules.CustomVehiclesModule;

public class CustomVehicles extends CustomVehiclesModule.NMS {

    private final boolean minecart_remove_chest,
            minecart_collides, minecart_silent, minecart_culling, minecart_physics,
            boat_collides, boat_silent, boat_culling, boat_physics;
    private final double minecart_maxspeed, boat_maxspeed;

    public CustomVehicles(CustomVehiclesModule module) {
        super(module);
        ConfigurationSection section = getModule().getSection();

        minecart_remove_chest = section.getBoolean("minecart.remove_chest");

        minecart_silent = section.getBoolean("minecart.silent");
        minecart_culling = section.getBoolean("minecart.culling");
        minecart_physics = section.getBoolean("minecart.physics");
        minecart_maxspeed = section.getDouble("minecart.max_speed");
        minecart_collides = section.getBoolean("minecart.collides");

        boat_silent = section.getBoolean("boat.silent");
        boat_culling = section.getBoolean("boat.culling");
        boat_physics = section.getBoolean("boat.physics");
        boat_maxspeed = section.getDouble("boat.max_speed");
        boat_collides = section.getBoolean("boat.collides");
    }

    @Override
    public boolean isDefaultVehicle(Entity ent) {
        // True only for vehicles whose af() lacks "LagFixer"; setCustomVehicle passes that string
        // to a(...) after configuring.
        return ent instanceof CraftVehicle && !((CraftVehicle) ent).getHandle().af().contains("LagFixer");
    }


    @Override
    public void setCustomVehicle(Entity ent) {
        if (minecart_remove_chest) {
            // Chest minecarts return here before the marker check, so none of the minecart
            // settings below reach them while remove_chest is on.
            if (ent instanceof CraftMinecartChest) {
                EntityMinecartContainer chest = ((CraftMinecartChest) ent).getHandle();
                chest.a();
                chest.bt();
                return;
            }
        }

        if (isDefaultVehicle(ent)) {
            if (ent instanceof CraftBoat) {
                EntityBoat boat = ((CraftBoat) ent).getHandle();
                boat.z = boat_collides;
                boat.A = boat_collides;
                boat.d(boat_silent);
                // Q and ae take the negated flags, so physics: true stores false in Q.
                boat.Q = !boat_physics;
                boat.ae = !boat_culling;
                // The configured speed is divided by 20, so max_speed 8 gives 0.4.
                boat.maxSpeed = boat_maxspeed / 20;
                boat.a("LagFixer");
            }

            else if (ent instanceof CraftMinecart) {
                EntityMinecartAbstract minecart = ((CraftMinecart) ent).getHandle();
                minecart.z = minecart_collides;
                minecart.A = minecart_collides;
                minecart.d(minecart_silent);
                minecart.Q = !minecart_physics;
                minecart.ae = !minecart_culling;
                minecart.maxSpeed = minecart_maxspeed / 20;
                minecart.a("LagFixer");
            }
        }
    }

}
