/*
 * Loading creates this version's CustomVehicles and calls setCustomVehicle once for each Vehicle
 * already present in the configured, loaded worlds. Without a matching class the module stays
 * unloaded, and no unload step reverses the changes.
 */
package xyz.pelmetia.lagfixer.modules;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Vehicle;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.objects.AbstractModule;

/**
 * Tunes boats and minecarts.
 */
public class CustomVehiclesModule extends AbstractModule {

    private NMS customVehicles;

    public CustomVehiclesModule(LagFixer plugin) {
        super(plugin, "custom_vehicles");
    }

    @Override
    public void load() {
        customVehicles = createNms("CustomVehicles");
        if (customVehicles != null) {
            for (World world : getWorlds()) {
                world.getEntities().stream().filter(this::isEnabled).forEach(customVehicles::setCustomVehicle);
            }
        }
    }

    @Override
    public boolean isLoaded() {
        return customVehicles != null;
    }

    /**
     * In the Bukkit API, Vehicle is also implemented by ridable mobs such as pigs and horses, so
     * those pass this check as well as boats and minecarts.
     */
    public boolean isEnabled(Entity ent) {
        return ent instanceof Vehicle;
    }

    public NMS getCustomVehicles() {
        return customVehicles;
    }

    public abstract static class NMS {
        private final CustomVehiclesModule module;

        public NMS(CustomVehiclesModule module) {
            this.module = module;
        }

        public CustomVehiclesModule getModule() {
            return module;
        }

        public abstract boolean isDefaultVehicle(Entity ent);

        public abstract void setCustomVehicle(Entity ent);
    }
}
