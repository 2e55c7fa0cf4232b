/*
 * Exercises the plugin's 1.15 NMS hooks against an in-process CraftServer. Each test seeds
 * entities and NMS state, writes an inline YAML config into a temporary plugins folder through
 * enable(), and enables LagFixer. It then ticks the server or loads chunk (0,0) and asserts on
 * entity flags, goal lists, navigation and world settings. The test object is also the event
 * listener: on() counts each Cancellable event it receives and cancels it according to the cancel
 * field, so tests can both count and veto the events the plugin fires. JUnit builds a new instance
 * per test, so every field starts fresh.
 */
package xyz.pelmetia.lagfixer.nms.v1_15_R1;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.server.v1_15_R1.*;
import net.minecraft.server.v1_15_R1.Item;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_15_R1.*;
import org.bukkit.craftbukkit.v1_15_R1.entity.*;
import org.bukkit.entity.*;
import org.bukkit.entity.Entity;
import org.bukkit.event.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.*;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.managers.*;
import xyz.pelmetia.lagfixer.utils.ReflectionUtils;

public class V1_15_R1Test implements Listener {
    @TempDir
    Path dir;
    CraftServer server = new CraftServer();
    CraftWorld world = (CraftWorld) server.getWorld("world");
    LagFixer plugin = new LagFixer();
    SupportNms support;
    /**
     * Incremented by on(). Because cancel starts true, every counted event is vetoed unless a test
     * assigns cancel, as breedMakesBabyAtParent does.
     */
    int events;
    boolean cancel = true;

    {
        // Field initializers run in textual order before this block, so the server, its "world"
        // and the plugin object already exist when Bukkit is pointed at this instance's server.
        Bukkit.setServer(server);
    }

    /**
     * Files.createDirectory throws if LagFixer/ already exists, so enable can run only once per
     * test. Both custom_ai and custom_vehicles are switched on for world "world", and the ai and
     * vehicles strings are spliced into those inline maps. The plugin is enabled first, then this
     * listener is registered under it, and SupportNms is built last around the enabled plugin.
     */
    void enable(String ai, String vehicles) throws Exception {
        Files.writeString(Files.createDirectory(dir.resolve("LagFixer")).resolve("config.yml"),
                "custom_ai: {enabled: true, worlds: [world], " + ai + "}\ncustom_vehicles: {enabled: true, worlds: [world], " + vehicles + "}");
        server.pluginsFolder = dir.toFile();
        server.getPluginManager().enablePlugin(plugin);
        server.getPluginManager().registerEvents(this, plugin);
        support = new SupportNms(plugin);
    }

    <T extends Entity> T spawn(Class<T> type, double x) {
        return world.spawn(new Location(world, x, 64, 0), type);
    }

    void load() throws Exception {
        world.getChunkAt(0, 0).load();
        // Blocks on get() until the no-op has run on SupportManager.EXECUTOR. This acts as a
        // barrier before the assertions that follow load().
        SupportManager.EXECUTOR.submit(() -> { }).get();
    }

    /**
     * Casts to CraftCreature, so passing a non-creature such as a Player would throw
     * ClassCastException.
     */
    EntityCreature h(Entity ent) {
        return ((CraftCreature) ent).getHandle();
    }

    String goals(Entity ent) throws Exception {
        // Reads the selector's private Set through ReflectionUtils and maps each wrapped goal to
        // the simple class name of j()'s result, then sorts and prints the list. An anonymous
        // class has an empty simple name, so new Idle() { } shows up as the leading empty entry in
        // "[, Idle, OptimizedTemptGoal]".
        return ((Set<PathfinderGoalWrapped>) ReflectionUtils.getPrivateField(PathfinderGoalSelector.class, Set.class).get(h(ent).goalSelector)).stream().map(pgw -> pgw.j().getClass().getSimpleName()).sorted().toList().toString();
    }

    @EventHandler
    public void on(Cancellable event) {
        events++;
        event.setCancelled(cancel);
    }

    /**
     * The villager has four goals before enable: Idle, an anonymous Idle, breed and tempt. With
     * typeA whitelisting Idle plus typeC, both Idle entries stay and tempt becomes
     * OptimizedTemptGoal. With typeB blacklisting Idle, only the named Idle is dropped and
     * PathfinderGoalBreed stays. With typeC alone, only OptimizedTemptGoal is left.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {"typeA: {enabled: true, whitelist: [Idle]}, typeC: {enabled: true}|[, Idle, OptimizedTemptGoal]",
        "typeB: {enabled: true, blacklist: [Idle]}|[, OptimizedTemptGoal, PathfinderGoalBreed]", "typeC: {enabled: true}|[OptimizedTemptGoal]"})
    void aiTrimmedOnceOnModuleAndChunkLoad(String mode, String expected) throws Exception {
        Villager villager = spawn(Villager.class, 2);
        h(villager).goalSelector.a(1, new Idle());
        h(villager).goalSelector.a(2, new Idle() { });
        h(villager).goalSelector.a(3, new PathfinderGoalBreed(null));
        h(villager).goalSelector.a(4, new PathfinderGoalTempt(null, null));
        enable("silent: true, pathfinder: {" + mode + "}", "");
        // The villager was handled at enable. Unsilencing it here and still expecting it
        // unsilenced after load() checks that the chunk load does not process it again. The cow
        // spawned afterwards is silenced, made non-collidable and given the two optimized goals.
        h(villager).setSilent(false);
        Cow cow = spawn(Cow.class, 3);
        Player player = spawn(Player.class, 2);
        CraftChunk chunk = (CraftChunk) world.getChunkAt(0, 0);
        // The raw entry put into the chunk's tileEntities map is expected to count 0 before load()
        // and 1 after.
        chunk.getHandle().tileEntities.put(1L, "chest");
        assertEquals(0, support.getTileEntitiesCount(chunk));
        load();
        assertEquals(List.of(true, false, false, expected, "[OptimizedBreedGoal, OptimizedTemptGoal]", Set.of(cow, player, villager), 1),
                List.of(cow.isSilent(), cow.isCollidable(), villager.isSilent(), goals(villager), goals(cow),
                        SupportManager.getInstance().getCreatureSet(world), support.getTileEntitiesCount(chunk)));
    }

    /**
     * The mob stands at x=0 and the player at x=distance, with WHEAT in the off hand. After nine
     * ticks the result is the speed if the player is the navigation target, "tp" if the mob stands
     * at the player's x, and "none" otherwise. A villager moves at 0.35, not the configured 1.25.
     * With event: true, every event is cancelled and fires 3 times in 9 ticks under cooldown 3. At
     * distance 2 nothing happens unless teleport is on, and an AIR main hand counts only with
     * trigger_two_hands.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {"Villager|EMERALD||5|0.35|0", "Cow|WHEAT|event: true, cooldown: 3|5|none|3",
        "Cow|WHEAT||2|none|0", "Cow|WHEAT|teleport: true|2|tp|0", "Cow|AIR|trigger_two_hands: true|5|1.25|0", "Cow|AIR||5|none|0"})
    void temptOncePerCooldown(String kind, String item, String keys, double distance, String expected, int targets) throws Exception {
        EntityCreature mob = h(spawn(Class.forName("org.bukkit.entity." + kind).asSubclass(Entity.class), 0));
        EntityHuman player = ((CraftPlayer) spawn(Player.class, distance)).getHandle();
        // Looks up the static Items field named by the CSV column, e.g. "EMERALD" gives
        // Items.EMERALD.
        player.mainHand = new ItemStack((Item) Items.class.getField(item).get(null));
        player.offHand = new ItemStack(Items.WHEAT);
        enable("animals: {tempt: {range: 10.0, speed: 1.25, " + keys + "}}", "");
        for (int tick = 0; tick < 9; tick++) {
            server.tick();
        }
        assertEquals(expected, mob.getNavigation().target == player ? "" + mob.getNavigation().speed : mob.locX() == distance ? "tp" : "none");
        assertEquals(targets, events);
    }

    /**
     * The parent is at x=1 and the partner at x=distance, both in love. A birth leaves 4 entities,
     * or 3 with DO_MOB_LOOT false. A cancelled event, or a partner 20 away (beyond range 8, where
     * no event fires at all), leaves just the 2 parents with the partner still in love. After a
     * birth, entity 2 must be a baby at the parent's x=1.
     */
    @ParameterizedTest
    @CsvSource({"false, true, 3, 4", "true, true, 3, 2", "false, false, 3, 3", "false, true, 20, 2"})
    void breedMakesBabyAtParent(boolean cancelled, String mobLoot, double distance, int count) throws Exception {
        EntityAnimal parent = (EntityAnimal) h(spawn(Cow.class, 1));
        EntityAnimal partner = (EntityAnimal) h(spawn(Cow.class, distance));
        parent.loveTicks = partner.loveTicks = 600;
        world.getHandle().getGameRules().get(GameRules.DO_MOB_LOOT).setValue(mobLoot);
        cancel = cancelled;
        enable("animals: {breed: {range: 8.0, event: true}}", "");
        server.tick();
        var entities = world.getHandle().entities;
        assertEquals(List.of(count, count == 2), List.of(entities.size(), partner.isInLove()));
        assertTrue(distance < 8 || events == 0);
        assertTrue(count == 2 || ((EntityAgeable) entities.get(2)).isBaby() && entities.get(2).locX() == 1);
    }

    @Test
    void vehiclesTunedOnce() throws Exception {
        // The first boat is reset to maxSpeed 1.0 after enable and keeps it through load(), so it
        // is not tuned a second time; the boat spawned later does get tuned. Expected speeds are
        // max_speed divided by 20: 6.0 gives 0.3 for the boat and 4.0 gives 0.2 for the cart. The
        // chest cart loses its apple and is removed.
        CraftBoat boat = (CraftBoat) spawn(Boat.class, 1);
        CraftMinecart cart = (CraftMinecart) spawn(Minecart.class, 2);
        CraftMinecartChest chest = (CraftMinecartChest) spawn(StorageMinecart.class, 3);
        chest.getHandle().items.add(new ItemStack(Items.APPLE));
        enable("", "boat: {silent: true, max_speed: 6.0}, minecart: {remove_chest: true, silent: true, max_speed: 4.0}");
        boat.getHandle().maxSpeed = 1.0;
        CraftBoat later = (CraftBoat) spawn(Boat.class, 4);
        load();
        assertTrue(cart.isSilent() && later.isSilent() && chest.getHandle().items.isEmpty() && !chest.isValid());
        assertEquals(List.of(1.0, 0.3, 0.2), List.of(boat.getHandle().maxSpeed, later.getHandle().maxSpeed, cart.getHandle().maxSpeed));
    }

    @Test
    void supportNmsJobs() throws Exception {
        enable("", "");
        server.viewDistance = 12;
        // A later setDistance(0, 0) leaves the view distance at 5, so a zero value is ignored.
        support.setDistance(5, 0);
        support.setDistance(0, 0);
        assertEquals(5, world.getHandle().getChunkProvider().viewDistance);
        support.setDefaultDistance();
        var tickSpeed = world.getHandle().getGameRules().get(GameRules.RANDOM_TICK_SPEED);
        support.setRandomTickSpeed(world, false);
        assertEquals("0", tickSpeed.value);
        support.setRandomTickSpeed(world, true);
        support.setSpawnLimits(world, 1, 2, 3, 4, 5, 6, 7);
        ((CraftPlayer) spawn(Player.class, 1)).getHandle().ping = 50;
        ((CraftPlayer) spawn(Player.class, 2)).getHandle().ping = 101;
        server.getServer().recentTps[2] = 17.0;
        // getViewDistance reports the server's 12, while the chunk provider holds 10 after
        // setDefaultDistance. The random tick speed reads "0" when disabled and "3" once
        // re-enabled. Limits 1..7 map onto SpawnCategory as [1, 2, 3, -1, -1, -1, 7]. Pings 50 and
        // 101 average to 151 / 2, truncated to 75.
        assertEquals(List.of(12, 10, "3", List.of(1, 2, 3, -1, -1, -1, 7), 75, 17.0), List.of(support.getViewDistance(),
                world.getHandle().getChunkProvider().viewDistance, tickSpeed.value,
                Arrays.stream(SpawnCategory.values()).map(world::getSpawnLimit).toList(), support.averagePing(), support.getTps(2)));
        // An AIR stack takes no NBT: setting is ignored, hasNBTValue is false and getNBTValue is
        // null. STONE returns "value".
        var stone = new org.bukkit.inventory.ItemStack(Material.STONE);
        var air = new org.bukkit.inventory.ItemStack(Material.AIR);
        support.setNBTValue(air, "key", "value");
        support.setNBTValue(stone, "key", "value");
        assertEquals(Arrays.asList(true, false, "value", null), Arrays.asList(support.hasNBTValue(stone, "key"),
                support.hasNBTValue(air, "key"), support.getNBTValue(stone, "key"), support.getNBTValue(air, "key")));
        // setEntityAi(true) first leaves the cow collidable, and false removes its AI and silences
        // it. True again restores AI and sound but leaves it non-collidable.
        Cow cow = spawn(Cow.class, 1);
        support.setEntityAi(cow, true);
        assertTrue(cow.isCollidable());
        support.setEntityAi(cow, false);
        assertTrue(!cow.hasAI() && cow.isSilent());
        support.setEntityAi(cow, true);
        assertTrue(cow.hasAI() && !cow.isSilent() && !cow.isCollidable());
    }
}

/**
 * Declared in this package; its simple name "Idle" is what the whitelist and blacklist rows refer
 * to.
 */
class Idle extends PathfinderGoal {
    @Override
    public boolean a() {
        return true;
    }
}
