/*
 * Applies configured settings to boats and minecarts, reading all values once in the constructor.
 * setCustomVehicle either empties chest minecarts, when remove_chest is on, or configures a boat
 * or minecart that does not yet carry the "LagFixer" scoreboard tag. It then adds that tag, so
 * isDefaultVehicle returns false afterwards and each vehicle is configured only once.
 */
package xyz.pelmetia.lagfixer.nms.v1_17_R1;

import net.minecraft.world.entity.vehicle.EntityBoat;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftBoat;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftMinecart;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftMinecartChest;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftVehicle;
import org.bukkit.entity.Entity;

import xyz.pelmetia.lagfixer.modules.CustomVehiclesModule;

public class CustomVehicles extends CustomVehiclesModule.NMS{
    private final boolean minecart_remove_chest;

    private final boolean minecart_collides;
    private final boolean minecart_silent;
    private final boolean minecart_culling;
    private final boolean minecart_physics;

    private final boolean boat_collides;
    private final boolean boat_silent;
    private final boolean boat_culling;
    private final boolean boat_physics;

    private final double minecart_maxspeed;
    private final double boat_maxspeed;

    public CustomVehicles(CustomVehiclesModule module){
        super(module);
        final ConfigurationSection section = getModule().getSection();

        // Missing keys fall back to Bukkit's defaults of false and 0.0.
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
    public boolean isDefaultVehicle(Entity ent){
        // Returns false for anything that is not a CraftVehicle and for vehicles already tagged
        // "LagFixer".
        return ent instanceof CraftVehicle && !((CraftVehicle) ent).getHandle().getScoreboardTags().contains("LagFixer");
    }

    @Override
    public void setCustomVehicle(Entity ent){
        // This branch runs before the tag check and returns without tagging, so a chest minecart
        // is cleared and given bo() on every call while the flag is on.
        if(minecart_remove_chest && ent instanceof CraftMinecartChest){
            EntityMinecartContainer mc = ((CraftMinecartChest) ent).getHandle();
            mc.clear();
            mc.bo();
            return;
        }
        if(isDefaultVehicle(ent)) {
            if (ent instanceof CraftBoat) {
                EntityBoat boat = ((CraftBoat) ent).getHandle();
                // One collides flag sets both A and B; the physics and culling flags are stored
                // inverted in P and ae.
                boat.A = boat_collides;
                boat.B = boat_collides;
                boat.setSilent(boat_silent);
                boat.P = !boat_physics;
                boat.ae = !boat_culling;
                // The configured speed is divided by 20, so 8.0 becomes 0.4.
                boat.maxSpeed = boat_maxspeed / 20D;
                // The tag is added last and marks the boat as configured for later calls.
                boat.addScoreboardTag("LagFixer");
            } else if (ent instanceof CraftMinecart) {
                // Minecarts get the same treatment as boats, using the minecart settings.
                EntityMinecartAbstract mc = ((CraftMinecart) ent).getHandle();
                mc.A = minecart_collides;
                mc.B = minecart_collides;
                mc.setSilent(minecart_silent);
                mc.P = !minecart_physics;
                mc.ae = !minecart_culling;
                mc.maxSpeed = minecart_maxspeed / 20D;
                mc.addScoreboardTag("LagFixer");
            }
        }
    }
}
