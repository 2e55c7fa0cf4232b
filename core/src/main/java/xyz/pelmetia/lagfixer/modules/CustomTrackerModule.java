/*
 * Once this version's CustomTracker exists, a main-thread timer runs after 20 ticks and then every
 * 20 ticks, which is once a second at 20 TPS. Each run calls checkWorld and then untrackProcess
 * for each configured world. Unloading cancels the timer and marks every creature in those worlds
 * aware again.
 */
package xyz.pelmetia.lagfixer.modules;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.scheduler.BukkitTask;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.objects.AbstractModule;

/**
 * Tracks the creatures near players and untracks those that nobody watches, once a second.
 */
public class CustomTrackerModule extends AbstractModule {

    private NMS customTracker;
    private BukkitTask task;

    public CustomTrackerModule(LagFixer plugin) {
        super(plugin, "custom_tracker");
    }

    @Override
    public void load() {
        customTracker = createNms("CustomTracker");
        if (customTracker != null) {
            task = Bukkit.getScheduler().runTaskTimer(getPlugin(), () -> {
                // The world list is resolved on each run, so a configured world that is loaded
                // after the module started is included from then on.
                for (World world : getWorlds()) {
                    customTracker.checkWorld(world);
                    customTracker.untrackProcess(world);
                }
            }, 20L, 20L);
        }
    }

    @Override
    public void unload() {
        // A null task means load found no class, so customTracker is null too and the loop must be
        // skipped.
        if (task != null) {
            task.cancel();
            for (World world : getWorlds()) {
                world.getEntities().stream().filter(ent -> ent instanceof Creature).forEach(ent -> customTracker.setAware(ent, true));
            }
        }
    }

    @Override
    public boolean isLoaded() {
        return customTracker != null;
    }

    public abstract static class NMS {
        private final CustomTrackerModule module;

        public NMS(CustomTrackerModule module) {
            this.module = module;
        }

        public CustomTrackerModule getModule() {
            return module;
        }

        public abstract void setAware(Entity ent, boolean aware);

        public abstract void checkWorld(World world);

        public abstract void untrackProcess(World world);
    }
}
