/*
 * Applies configured collision, sound, physics, culling and speed settings to boats and minecarts,
 * reading every value once from the module section in the constructor. setCustomVehicle tags each
 * vehicle it configures with "LagFixer", and isDefaultVehicle checks that tag, so a vehicle is
 * configured only once. Chest minecarts are handled first when remove_chest is set, and that path
 * returns before any tagging.
 */
package xyz.pelmetia.lagfixer.nms.v1_19_R3;

import net.minecraft.world.entity.vehicle.EntityBoat;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_19_R3.entity.CraftBoat;
import org.bukkit.craftbukkit.v1_19_R3.entity.CraftMinecart;
import org.bukkit.craftbukkit.v1_19_R3.entity.CraftMinecartChest;
import org.bukkit.craftbukkit.v1_19_R3.entity.CraftVehicle;
import org.bukkit.entity.Entity;

import xyz.pelmetia.lagfixer.modules.CustomVehiclesModule;

public class CustomVehicles extends CustomVehiclesModule.NMS
{
    private final boolean minecart_remove_chest, minecart_collides, minecart_silent, minecart_culling, minecart_physics;
    private final boolean boat_collides, boat_silent, boat_culling, boat_physics;
    private final double minecart_maxspeed, boat_maxspeed;
    
    public CustomVehicles(CustomVehiclesModule module)
    {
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
    public boolean isDefaultVehicle(Entity ent)
    {
        // Any CraftVehicle whose handle's ag() set lacks "LagFixer" counts as default, including
        // vehicles that are neither boats nor minecarts.
        return ent instanceof CraftVehicle && !((CraftVehicle) ent).getHandle().ag().contains("LagFixer");
    }
    
    @Override
    public void setCustomVehicle(Entity ent)
    {
        // This check comes before the tag check, so with remove_chest set, even a tagged chest
        // minecart still gets a() and by() called, and it never gets the minecart settings or the
        // tag.
        if(minecart_remove_chest && (ent instanceof CraftMinecartChest))
        {
            EntityMinecartContainer mc = ((CraftMinecartChest) ent).getHandle();
            mc.a();
            mc.by();
            return;
        }
        
        if(isDefaultVehicle(ent))
        {
            if(ent instanceof CraftBoat)
            {
                EntityBoat boat = ((CraftBoat) ent).getHandle();
                
                // O, P, R and Q all receive the same collides flag.
                boat.O = boat_collides;
                boat.P = boat_collides;
                boat.R = boat_collides;
                boat.Q = boat_collides;
                boat.d(boat_silent);
                // The physics and culling flags are stored inverted: physics true writes false to
                // ae, and culling true writes false to as.
                boat.ae = !boat_physics;
                boat.as = !boat_culling;
                // The config value is divided by 20, so max_speed 8 stores 0.4.
                boat.maxSpeed = boat_maxspeed / 20;
                // Added last, so a later isDefaultVehicle call returns false for this boat.
                boat.a("LagFixer");
            } else
            if(ent instanceof CraftMinecart)
            {
                EntityMinecartAbstract mc = ((CraftMinecart) ent).getHandle();
                
                mc.O = minecart_collides;
                mc.P = minecart_collides;
                mc.R = minecart_collides;
                mc.Q = minecart_collides;
                mc.d(minecart_silent);
                mc.ae = !minecart_physics;
                mc.as = !minecart_culling;
                mc.maxSpeed = minecart_maxspeed / 20;
                mc.a("LagFixer");
            }
            
        }
    }
}
