/*
 * Loading creates this version's CustomAi, whose constructor takes this module, and then calls it
 * with init true on every Creature in the configured worlds that are loaded. Without a matching
 * class the module stays unloaded. Since unload is not overridden, nothing is undone when the
 * plugin is disabled.
 */
package xyz.pelmetia.lagfixer.modules;

import org.bukkit.World;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.objects.AbstractModule;

/**
 * Trims the goals of creatures and gives animals the plugin's own tempt, breed and panic goals.
 */
public class CustomAiModule extends AbstractModule {

    private NMS customAi;

    public CustomAiModule(LagFixer plugin) {
        super(plugin, "custom_ai");
    }

    @Override
    public void load() {
        customAi = createNms("CustomAi");
        if (customAi != null) {
            for (World world : getWorlds()) {
                world.getEntities().stream().filter(this::isEnabled).forEach(ent -> customAi.setCustomAi(ent, true));
            }
        }
    }

    @Override
    public boolean isLoaded() {
        return customAi != null;
    }

    /**
     * Creature in Bukkit covers mobs such as cows, pigs and villagers, but not players or
     * vehicles.
     */
    public boolean isEnabled(Entity ent) {
        return ent instanceof Creature;
    }

    public NMS getCustomAi() {
        return customAi;
    }

    public abstract static class NMS {
        private final CustomAiModule module;

        public NMS(CustomAiModule module) {
            this.module = module;
        }

        public CustomAiModule getModule() {
            return module;
        }

        public abstract void setCustomAi(Entity ent, boolean init);
    }
}
