// Stand-in for the server's class org.bukkit.Server: worlds, plugins, scheduler and the tick.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final String version;
    private final List<World> worlds = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    public File pluginsFolder = new File("plugins");
    public int viewDistance = 10;

    protected Server(String version) {
        this.version = version;
    }

    public String getBukkitVersion() {
        return version + "-R0.1-SNAPSHOT";
    }

    // EntitiesLoadEvent exists from 1.17 on.
    public boolean firesEntitiesLoadEvent() {
        return Integer.parseInt(version.split("\\.")[1]) >= 17;
    }

    public void addWorld(World world) {
        worlds.add(world);
    }

    public List<World> getWorlds() {
        return new ArrayList<>(worlds);
    }

    public World getWorld(String name) {
        // Compares names exactly, where the server finds worlds regardless of case.
        return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public int getViewDistance() {
        return viewDistance;
    }

    public void tick() {
        scheduler.tick();
        for (World world : worlds) {
            world.tick();
        }
    }
}
