/*
 * Tests the custom tracker module and the SupportNms helper on this server version. One plugin and
 * one SupportNms share the test's server and world, and the instance initializer sets the Bukkit
 * server after the plugin is built but before SupportNms is. enable only writes config.yml and
 * enables the plugin; tests then tick and read tracker entries from a map on the world handle,
 * keyed by each entity's al() value. Some tests call SupportNms directly without any config.
 */
package xyz.pelmetia.lagfixer.nms.v1_20_R4;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.PlayerChunkMap.EntityTracker;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.boss.wither.EntityWither;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.chunk.status.ChunkStatus;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_20_R4.CraftChunk;
import org.bukkit.craftbukkit.v1_20_R4.CraftServer;
import org.bukkit.craftbukkit.v1_20_R4.CraftWorld;
import org.bukkit.craftbukkit.v1_20_R4.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_20_R4.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_20_R4.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.SpawnCategory;
import org.bukkit.event.world.EntitiesLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.managers.ModuleManager;
import xyz.pelmetia.lagfixer.modules.CustomAiModule;
import xyz.pelmetia.lagfixer.modules.CustomTrackerModule;
import xyz.pelmetia.lagfixer.nms.v1_20_6.SupportNms;
import xyz.pelmetia.lagfixer.utils.ReflectionUtils;

class V1_20_R4Test {
    @TempDir
    Path dir;
    final CraftServer server = new CraftServer();
    final CraftWorld world = (CraftWorld) server.getWorld("world");
    final Map<Integer, EntityTracker> trackers = world.getHandle().l().a.J;
    final LagFixer plugin = new LagFixer();

    {
        // Initializers run in text order, so this runs after plugin is created and before support.
        Bukkit.setServer(server);
    }

    final SupportNms support = new SupportNms(plugin);

    void enable(String config) throws Exception {
        server.pluginsFolder = dir.toFile();
        Files.createDirectories(dir.resolve("LagFixer"));
        Files.writeString(dir.resolve("LagFixer/config.yml"), config);
        server.getPluginManager().enablePlugin(plugin);
    }

    <T extends Entity> T spawn(double x, Class<T> type) {
        return world.spawn(new Location(world, x, 64, 0), type);
    }

    EntityCreature cow(double x) {
        return ((CraftCreature) spawn(x, Cow.class)).getHandle();
    }

    EntityPlayer player(double x) {
        return ((CraftPlayer) spawn(x, Player.class)).getHandle();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    @Test
    void trackerTracksNearAndUntracksUnwatched() throws Exception {
        var near = cow(5);
        var far = cow(500);
        var player = player(0);
        // near at 5 is within range 48 and far at 500 is outside it; neither is tracked after 20
        // ticks, and near is tracked after 40.
        enable("custom_tracker: {enabled: true, worlds: [world], range: 48, disable_ticking: true}");
        tick(20);
        assertFalse(trackers.containsKey(near.al()) || near.aware);
        tick(20);
        assertEquals(Set.of(player.c), trackers.get(near.al()).f);
        assertTrue(near.aware && near.activatedTick == MinecraftServer.currentTick);
        // far keeps activatedTick Long.MIN_VALUE, and disabling the plugin sets its aware back to
        // true.
        assertFalse(trackers.containsKey(far.al()) || far.aware || far.activatedTick != Long.MIN_VALUE);
        server.getPluginManager().disablePlugin(plugin);
        assertTrue(far.aware);
    }

    @Test
    void untrackKeepsPlayersBossesNamedStands() throws Exception {
        // Tracking is disabled here, so entries change only when untrackProcess is called by hand
        // below.
        enable("custom_tracker: {enabled: false, worlds: [world], disable_ticking: false}");
        var named = ((CraftEntity) spawn(20, ArmorStand.class)).getHandle();
        named.customName = "name";
        spawn(20, ArmorStand.class);
        var boss = new CraftCreature(new EntityWither(world.getHandle())).getHandle();
        world.getHandle().addEntity(boss);
        var first = player(0);
        var lost = cow(1);
        var second = player(0);
        var kept = cow(2);
        first.c.disconnected = true;
        var dropped = trackers.get(lost.al());
        new CustomTracker(ModuleManager.getInstance().get(CustomTrackerModule.class)).untrackProcess(world);
        // The named stand, the boss, both players (including the disconnected first) and the cow
        // at 2 keep entries; the unnamed stand and the cow at 1 lose theirs.
        assertEquals(Set.of(named.al(), boss.al(), first.al(), second.al(), kept.al()), trackers.keySet());
        // The removed entry's f set is emptied, and lost ends up aware with activatedTick 0.
        assertTrue(dropped.f.isEmpty() && lost.aware && lost.activatedTick == 0);
    }

    @Test
    void distancesSetAboveZeroAndRestored() {
        support.setDistance(12, 0);
        support.setDistance(0, 6);
        // A zero argument leaves that distance unchanged: (12, 0) sets the view to 12, then (0, 6)
        // sets the simulation to 6.
        assertEquals(List.of(12, 6), List.of(support.getViewDistance(), support.getViewSimulation()));
        support.setDefaultDistance();
        assertEquals(List.of(10, 10), List.of(support.getViewDistance(), support.getViewSimulation()));
    }

    @Test
    void itemTagsNeedMeta() {
        ItemStack stone = new ItemStack(Material.STONE), air = new ItemStack(Material.AIR);
        // setNBTValue returns the same stack; stone stores the tag, while air stores nothing and
        // reads back null.
        assertSame(stone, support.setNBTValue(stone, "owner", "me"));
        assertTrue(support.hasNBTValue(stone, "owner") && "me".equals(support.getNBTValue(stone, "owner")));
        assertSame(air, support.setNBTValue(air, "owner", "me"));
        assertFalse(support.hasNBTValue(air, "owner") || support.getNBTValue(air, "owner") != null);
    }

    @Test
    void tickSpeedSpawnLimitsAndAi() {
        Cow cow = spawn(1, Cow.class);
        Player player = spawn(0, Player.class);
        var tickSpeed = world.getHandle().ab().a(GameRules.o);
        support.setRandomTickSpeed(world, false);
        assertEquals(0, tickSpeed.value);
        support.setRandomTickSpeed(world, true);
        // false sets the rule value to 0 and true sets it to 3.
        assertEquals(3, tickSpeed.value);
        support.setSpawnLimits(world, 1, 2, 3, 4, 5, 6, 7);
        // The arguments follow SpawnCategory.values() order, and the match also requires exactly
        // seven categories.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7), Arrays.stream(SpawnCategory.values()).map(world::getSpawnLimit).toList());
        support.setEntitiesAi(world, false);
        // Turning AI off also silences the cow but leaves the player's AI on.
        assertTrue(!cow.hasAI() && cow.isSilent() && player.hasAI());
        support.setEntitiesAi(world, true);
        assertTrue(cow.hasAI() && !cow.isSilent());
    }

    @Test
    void chunkCountsPingAndTps() {
        CraftChunk chunk = (CraftChunk) world.getChunkAt(0, 0);
        chunk.getHandle(ChunkStatus.n).k.put(1L, "chest");
        cow(1);
        cow(2);
        Supplier<List<Integer>> counts = () -> List.of(support.getTileEntitiesCount(chunk), support.getEntitiesCount(chunk),
                support.getEntitiesCount(chunk, Cow.class), support.averagePing());
        // Before chunk.load, every count and the average ping are 0.
        assertEquals(List.of(0, 0, 0, 0), counts.get());
        chunk.load();
        player(3).c.latency = 40;
        player(100).c.latency = 45;
        // After loading: one tile entity; three entities, namely two cows and the player at 3,
        // since x 100 lies outside chunk (0, 0); two cows; and ping (40 + 45) / 2 = 42 by integer
        // division.
        assertEquals(List.of(1, 3, 2, 42), counts.get());
        server.getServer().recentTps[0] = 19.5;
        assertEquals(19.5, support.getTps());
    }

    // Core rules.
    @Test
    void versionLookupBothNamesAndMissing() {
        Cow cow = spawn(1, Cow.class);
        server.pluginsFolder = dir.toFile();
        // No config.yml is written here, yet the tracker module loads while the AI module does
        // not.
        server.getPluginManager().enablePlugin(plugin);
        assertNotNull(ReflectionUtils.newVersionInstance(plugin, "SupportNms", Plugin.class, plugin));
        assertTrue(ModuleManager.getInstance().get(CustomTrackerModule.class).isLoaded());
        assertFalse(ModuleManager.getInstance().get(CustomAiModule.class).isLoaded());
        // It only has to finish without throwing.
        support.onSpawn(new EntitiesLoadEvent(world.getChunkAt(0, 0), List.of(cow)));
    }

    @Test
    void moduleLoadsOnlyWhenEnabled() throws Exception {
        int far = cow(500).al();
        enable("custom_tracker: {enabled: false, worlds: [world]}");
        tick(20);
        // With enabled: false, the cow at 500 keeps its entry and the module reports not loaded.
        assertTrue(trackers.containsKey(far) && !ModuleManager.getInstance().get(CustomTrackerModule.class).isLoaded());
    }

    @Test
    void moduleActsOnlyInItsWorlds() throws Exception {
        CraftWorld nether = new CraftWorld(server, "nether");
        server.addWorld(nether);
        int far = ((CraftCreature) nether.spawn(new Location(nether, 500, 64, 0), Cow.class)).getHandle().al();
        enable("custom_tracker: {enabled: true, worlds: [world, end]}");
        CustomTrackerModule module = ModuleManager.getInstance().get(CustomTrackerModule.class);
        // end is not a server world, so getWorlds holds only world.
        assertEquals(List.of(world), module.getWorlds());
        assertTrue(module.canContinue(world) && !module.canContinue(nether));
        tick(20);
        // The nether cow keeps its entry because nether is not a listed world.
        assertTrue(nether.getHandle().l().a.J.containsKey(far));
    }
}
