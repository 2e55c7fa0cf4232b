/*
 * Applies configured settings to boats and minecarts as they are passed in. Chest minecarts are
 * emptied and killed when remove_chest is on. Boats and minecarts get their silence and maximum
 * speed set, then a "LagFixer" metadata tag that isDefaultVehicle uses to skip them on later
 * calls.
 */
package xyz.pelmetia.lagfixer.nms.v1_16_R3;

import net.minecraft.server.v1_16_R3.EntityBoat;
import net.minecraft.server.v1_16_R3.EntityMinecartAbstract;
import net.minecraft.server.v1_16_R3.EntityMinecartContainer;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftBoat;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftMinecart;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftMinecartChest;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftVehicle;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.FixedMetadataValue;

import xyz.pelmetia.lagfixer.modules.CustomVehiclesModule;

public class CustomVehicles extends CustomVehiclesModule.NMS {

    private final boolean minecart_remove_chest;
    private final boolean minecart_collides;
    private final boolean minecart_silent;
    private final boolean minecart_culling;
    private final boolean minecart_physics;
    private final boolean boat_collides;
    private final boolean boat_silent;
    private final boolean boat_culling;
    private final boolean boat_physics;
    /**
     * Read in configured units and divided by 20 before being stored on the entity.
     */
    private final double minecart_maxspeed;
    private final double boat_maxspeed;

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
    public boolean isDefaultVehicle(Entity ent) {
        // Only the presence of the tag matters; the timestamp stored in it is never compared.
        return ent instanceof CraftVehicle && !ent.hasMetadata("LagFixer");
    }

    @Override
    public void setCustomVehicle(Entity ent) {
        // Checked before the tag test, so chest minecarts are removed even if they were tagged
        // earlier. clear() empties the inventory before die() removes the cart.
        if (minecart_remove_chest && ent instanceof CraftMinecartChest) {
            EntityMinecartContainer mc = ((CraftMinecartChest) ent).getHandle();
            mc.clear();
            mc.die();
            return;
        }

        // Vehicles that are neither boats nor minecarts pass this check but are left unchanged and
        // untagged.
        if (!isDefaultVehicle(ent)) return;

        if (ent instanceof CraftBoat) {
            EntityBoat boat = ((CraftBoat) ent).getHandle();
            boat.setSilent(boat_silent);
            // Dividing by 20 ticks per second means max_speed 8 gives 0.4.
            boat.maxSpeed = boat_maxspeed / 20;
            // Tagging after the settings are applied keeps isDefaultVehicle from handling this
            // boat again.
            ent.setMetadata("LagFixer", new FixedMetadataValue(getModule().getPlugin(), System.currentTimeMillis()));
        }
        else if (ent instanceof CraftMinecart) {
            EntityMinecartAbstract mc = ((CraftMinecart) ent).getHandle();
            mc.setSilent(minecart_silent);
            mc.maxSpeed = minecart_maxspeed / 20;
            ent.setMetadata("LagFixer", new FixedMetadataValue(getModule().getPlugin(), System.currentTimeMillis()));
        }
    }
}
