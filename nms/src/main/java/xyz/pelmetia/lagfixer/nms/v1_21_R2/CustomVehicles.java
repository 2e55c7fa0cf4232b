/*
 * Applies configured settings to boats and minecarts, ending each with a("LagFixer"), the string
 * isDefaultVehicle then finds in as(), so a vehicle is set up only once. Chest minecarts are
 * handled first when minecart.remove_chest is on; they bypass that string check and get none of
 * the other settings. The constructor reads every value once into final fields.
 */
package xyz.pelmetia.lagfixer.nms.v1_21_R2;

import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_21_R2.entity.CraftBoat;
import org.bukkit.craftbukkit.v1_21_R2.entity.CraftMinecart;
import org.bukkit.craftbukkit.v1_21_R2.entity.CraftMinecartChest;
import org.bukkit.craftbukkit.v1_21_R2.entity.CraftVehicle;
import org.bukkit.entity.Entity;

import xyz.pelmetia.lagfixer.modules.CustomVehiclesModule;

public class CustomVehicles extends CustomVehiclesModule.NMS {

    private final boolean minecart_remove_chest, minecart_collides, minecart_silent, minecart_culling, minecart_physics;
    private final boolean boat_collides, boat_silent, boat_culling, boat_physics;
    /**
     * Divided by 20 when applied to a vehicle, so a max_speed of 8 becomes 0.4.
     */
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

    public boolean isDefaultVehicle(org.bukkit.entity.Entity ent) {
        // True for any vehicle whose as() lacks LagFixer; both setup branches below end by passing
        // LagFixer to a(), so those vehicles return false on later calls.
        return ent instanceof CraftVehicle && !((CraftVehicle) ent).getHandle().as().contains("LagFixer");
    }

    @Override
    public void setCustomVehicle(org.bukkit.entity.Entity ent) {
        // While remove_chest is on, chest minecarts take this branch before the LagFixer check, so
        // they are handled again on every call, and only a() and bQ() run.
        if (minecart_remove_chest && ent instanceof CraftMinecartChest) {
            EntityMinecartContainer mc = ((CraftMinecartChest) ent).getHandle();
            mc.a();
            mc.bQ();
        } else if (this.isDefaultVehicle(ent)) {
            if (ent instanceof CraftBoat) {
                AbstractBoat boat = ((CraftBoat) ent).getHandle();
                // P, Q, S and R all get the same collides value, while physics is stored inverted
                // in ad, so physics true writes false.
                boat.P = boat_collides;
                boat.Q = boat_collides;
                boat.S = boat_collides;
                boat.R = boat_collides;
                boat.e(this.boat_silent);
                boat.ad = !this.boat_physics;
                boat.maxSpeed = this.boat_maxspeed / 20;
                boat.a("LagFixer");
            } else if (ent instanceof CraftMinecart) {
                EntityMinecartAbstract mc = ((CraftMinecart) ent).getHandle();
                mc.P = this.minecart_collides;
                mc.Q = this.minecart_collides;
                mc.S = this.minecart_collides;
                mc.R = this.minecart_collides;
                mc.e(this.minecart_silent);
                mc.ad = !this.minecart_physics;
                mc.maxSpeed = this.minecart_maxspeed / 20;
                mc.a("LagFixer");
            }
        }
    }
}
