/*
 * Creates the server version's SupportNms through ReflectionUtils and registers it as a Bukkit
 * listener, so nothing is registered when no class fits the version. It also holds one static
 * single-thread executor and three per-world entity sets, each created on first request.
 */
package xyz.pelmetia.lagfixer.managers;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.plugin.Plugin;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.objects.AbstractSupportNms;
import xyz.pelmetia.lagfixer.utils.ReflectionUtils;

/**
 * Starts this server version's support adapter as a listener and keeps the tracked entities of
 * each world.
 */
public class SupportManager {

    /**
     * One daemon thread named LagFixer runs tasks one at a time in submission order. Because it is
     * a daemon thread, it does not keep the JVM from exiting.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "LagFixer");
        thread.setDaemon(true);
        return thread;
    });

    private static SupportManager instance;

    private final Map<World, Set<LivingEntity>> creatures = new ConcurrentHashMap<>();
    private final Map<World, Set<Item>> items = new ConcurrentHashMap<>();
    private final Map<World, Set<Projectile>> projectiles = new ConcurrentHashMap<>();

    public SupportManager(LagFixer plugin) {
        instance = this;
        AbstractSupportNms support = ReflectionUtils.newVersionInstance(plugin, "SupportNms", Plugin.class, plugin);
        if (support != null) {
            Bukkit.getPluginManager().registerEvents(support, plugin);
        }
    }

    public static SupportManager getInstance() {
        return instance;
    }

    public Set<LivingEntity> getCreatureSet(World world) {
        // computeIfAbsent on a ConcurrentHashMap creates at most one set per world, so every
        // caller for the same world gets the same concurrent set. Entries are never removed here.
        return creatures.computeIfAbsent(world, key -> ConcurrentHashMap.newKeySet());
    }

    public Set<Item> getItemSet(World world) {
        return items.computeIfAbsent(world, key -> ConcurrentHashMap.newKeySet());
    }

    public Set<Projectile> getProjectileSet(World world) {
        return projectiles.computeIfAbsent(world, key -> ConcurrentHashMap.newKeySet());
    }
}
