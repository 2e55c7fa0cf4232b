/*
 * Runs the plugin end to end: it builds a server object of the version named by the first
 * argument, enables LagFixer on it and prints the spawned entities' flags before and after. The
 * order matters: entities are spawned before enabling and the chunk is loaded after. The plugin's
 * executor is then drained and 40 ticks pass before the second print and the disable.
 */
package example;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.StorageMinecart;
import org.bukkit.entity.Villager;
import org.bukkit.plugin.Plugin;

/**
 * Plays the server: starts the stand-in server of the version named on the command line, puts the
 * plugin jar's classes on it, enables the plugin, spawns creatures, vehicles and a player, loads
 * their chunk, ticks, prints what the plugin changed and disables it.
 */
public final class Example {

    private Example() {
    }

    public static void main(String[] args) throws Exception {
        // Defaults to v1_15_R1, the package under nms where CustomAi is defined.
        String version = args.length > 0 ? args[0] : "v1_15_R1";
        File root = new File(System.getProperty("root", "."));
        URL[] urls = {new File(root, "stubs/" + version + "/target/classes").toURI().toURL(),
                new File(root, "plugin/target/LagFixer.jar").toURI().toURL()};
        // Parent-first delegation means classes that Example's loader already offers, such as the
        // org.bukkit API, are shared with the plugin, so the plugin's code sees the
        // Bukkit.setServer call below.
        ClassLoader loader = new URLClassLoader(urls, Example.class.getClassLoader());

        // ReflectionUtils takes the text after the last dot of the server class's package, here
        // v1_15_R1, so its second lookup form finds the nms classes of that version.
        Server server = (Server) loader.loadClass("org.bukkit.craftbukkit." + version + ".CraftServer").getConstructor().newInstance();
        server.pluginsFolder = Files.createTempDirectory("lagfixer-example").toFile();
        Bukkit.setServer(server);
        System.out.println("Server " + server.getBukkitVersion() + " started");

        World world = server.getWorlds().get(0);
        List<Entity> entities = List.of(spawn(world, 2, Cow.class), spawn(world, 4, Cow.class), spawn(world, 6, Pig.class),
                spawn(world, 8, Villager.class), spawn(world, 10, Boat.class), spawn(world, 12, Minecart.class),
                spawn(world, 14, StorageMinecart.class));
        spawn(world, 3, Player.class);
        print("Before the plugin", entities);

        Plugin plugin = (Plugin) loader.loadClass("xyz.pelmetia.lagfixer.LagFixer").getConstructor().newInstance();
        server.getPluginManager().enablePlugin(plugin);
        world.getChunkAt(0, 0).load();
        // The executor is read from the SupportManager class the plugin itself loaded, and then an
        // empty task is waited on. On a single-thread executor, that wait returns only after all
        // earlier tasks have finished.
        ExecutorService executor = (ExecutorService) loader.loadClass("xyz.pelmetia.lagfixer.managers.SupportManager").getField("EXECUTOR").get(null);
        executor.submit(() -> { }).get();
        // Forty ticks span the tracker timer's 20-tick delay plus one 20-tick period.
        for (int tick = 0; tick < 40; tick++) {
            server.tick();
        }
        print("After enabling the plugin, loading the chunk and 40 ticks", entities);

        server.getPluginManager().disablePlugin(plugin);
        System.out.println("Plugin disabled");
    }

    private static <T extends Entity> T spawn(World world, double x, Class<T> type) {
        return world.spawn(new Location(world, x, 64, 8), type);
    }

    private static void print(String title, List<Entity> entities) {
        System.out.println(title + ":");
        for (Entity ent : entities) {
            String line = String.format("  %-20s silent=%-5s valid=%-5s marked=%-5s", ent.getClass().getSimpleName(), ent.isSilent(),
                    ent.isValid(), ent.hasMetadata("LagFixer") || ent.getScoreboardTags().contains("LagFixer"));
            if (ent instanceof LivingEntity living) {
                line += String.format(" collidable=%-5s ai=%s", living.isCollidable(), living.hasAI());
            }
            System.out.println(line);
        }
    }
}
