/*
 * Builds the three modules in a fixed order, then loads them in that order, skipping any whose
 * config section is missing or whose enabled value is not true. The static instance is what
 * LagFixer.onDisable uses to unload every registered module.
 */
package xyz.pelmetia.lagfixer.managers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.modules.CustomAiModule;
import xyz.pelmetia.lagfixer.modules.CustomTrackerModule;
import xyz.pelmetia.lagfixer.modules.CustomVehiclesModule;
import xyz.pelmetia.lagfixer.objects.AbstractModule;

/**
 * Registers the modules and loads each one that its section of config.yml enables.
 */
public class ModuleManager {

    private static ModuleManager instance;

    /**
     * Keyed by each module's runtime class. The LinkedHashMap keeps registration order for both
     * loading and unloading.
     */
    private final Map<Class<?>, AbstractModule> modules = new LinkedHashMap<>();

    public ModuleManager(LagFixer plugin) {
        instance = this;
        register(new CustomAiModule(plugin));
        register(new CustomVehiclesModule(plugin));
        register(new CustomTrackerModule(plugin));
        for (AbstractModule module : modules.values()) {
            ConfigurationSection section = module.getSection();
            // A missing section gives null and a missing enabled key gives false, so either case
            // leaves the module unloaded.
            if (section != null && section.getBoolean("enabled")) {
                module.load();
            }
        }
    }

    public static ModuleManager getInstance() {
        return instance;
    }

    private void register(AbstractModule module) {
        modules.put(module.getClass(), module);
    }

    public <T> T get(Class<T> clazz) {
        return clazz.cast(modules.get(clazz));
    }

    public void unloadAll() {
        modules.values().forEach(AbstractModule::unload);
    }
}
