/*
 * Applies the vehicle module's collision, silence, physics, culling and max-speed settings to
 * boats and minecarts, with the settings read once into final fields by the constructor.
 * setCustomVehicle handles chest minecarts first when chest removal is on. After that,
 * isDefaultVehicle filters out vehicles that are not CraftVehicle or already carry the "LagFixer"
 * tag. Each boat or minecart that gets changed is then tagged, so a repeat call leaves it alone.
 */
package xyz.pelmetia.lagfixer.nms.v1_20_R3;

import net.minecraft.world.entity.vehicle.EntityBoat;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_20_R3.entity.CraftBoat;
import org.bukkit.craftbukkit.v1_20_R3.entity.CraftMinecart;
import org.bukkit.craftbukkit.v1_20_R3.entity.CraftMinecartChest;
import org.bukkit.craftbukkit.v1_20_R3.entity.CraftVehicle;
import org.bukkit.entity.Entity;

import xyz.pelmetia.lagfixer.modules.CustomVehiclesModule;

public class CustomVehicles extends CustomVehiclesModule.NMS {

    private final boolean minecart_remove_chest, minecart_collides, minecart_silent, minecart_culling, minecart_physics;
    private final boolean boat_collides, boat_silent, boat_culling, boat_physics;
    private final double minecart_maxspeed, boat_maxspeed;

    public CustomVehicles(CustomVehiclesModule module) {
        super(module);

        ConfigurationSection section = getModule().getSection();

        this.minecart_remove_chest = section.getBoolean("minecart.remove_chest");

        this.minecart_silent = section.getBoolean("minecart.silent");
        this.minecart_culling = section.getBoolean("minecart.culling");
        this.minecart_physics = section.getBoolean("minecart.physics");
        this.minecart_maxspeed = section.getDouble("minecart.max_speed");
        this.minecart_collides = section.getBoolean("minecart.collides");

        this.boat_silent = section.getBoolean("boat.silent");
        this.boat_culling = section.getBoolean("boat.culling");
        this.boat_physics = section.getBoolean("boat.physics");
        this.boat_maxspeed = section.getDouble("boat.max_speed");
        this.boat_collides = section.getBoolean("boat.collides");
    }

    @Override
    public boolean isDefaultVehicle(Entity ent) { // vehicles already customized carry the "LagFixer" tag
        // Returns false for non-vehicles as well as tagged ones, so setCustomVehicle skips both.
        return ent instanceof CraftVehicle && !((CraftVehicle) ent).getHandle().ak().contains("LagFixer");
    }

    @Override
    public void setCustomVehicle(Entity ent) {
        // This runs before the tag check, so with remove_chest on, a chest minecart gets a() and
        // bC() on every call and never reaches the boat or minecart branches.
        if (minecart_remove_chest && ent instanceof CraftMinecartChest) {
            EntityMinecartContainer chest = ((CraftMinecartChest) ent).getHandle();

            chest.a();
            chest.bC();
            return;
        }

        if (!isDefaultVehicle(ent)) return;

        if (ent instanceof CraftBoat) {
            EntityBoat boat = ((CraftBoat) ent).getHandle();

            // The one collides value goes to all four fields. af and at take the inverse of the
            // physics and culling settings, so physics set to true leaves af false.
            boat.P = boat_collides;
            boat.Q = boat_collides;
            boat.S = boat_collides;
            boat.R = boat_collides;
            boat.d(boat_silent);
            boat.af = !boat_physics;
            boat.at = !boat_culling;
            // The configured max_speed is divided by 20 before it is stored, so 8.0 becomes 0.4.
            boat.maxSpeed = boat_maxspeed / 20;
            // This tag is what isDefaultVehicle checks on later calls.
            boat.a("LagFixer");

        } else if (ent instanceof CraftMinecart) {
            EntityMinecartAbstract minecart = ((CraftMinecart) ent).getHandle();

            minecart.P = minecart_collides;
            minecart.Q = minecart_collides;
            minecart.S = minecart_collides;
            minecart.R = minecart_collides;
            minecart.d(minecart_silent);
            minecart.af = !minecart_physics;
            minecart.at = !minecart_culling;
            minecart.maxSpeed = minecart_maxspeed / 20;
            minecart.a("LagFixer");
        }
    }
}
