/*
 * Checks the 1.16 NMS hooks by building a fresh CraftServer per scenario. server() writes
 * config.yml into a temporary plugins folder, points Bukkit at the new server and takes its first
 * world. spawn() returns the NMS handle of a new entity, and enable() enables a new LagFixer
 * object, so a second enable() models the plugin starting again over entities that already exist.
 * Entities are spawned and adjusted before enable(), and server ticks then drive the goals.
 * cancel() is registered only through cancelTargets().
 */
package xyz.pelmetia.lagfixer.nms.v1_16_R3;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_16_R3.*;
import net.minecraft.server.v1_16_R3.Item;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftEntity;
import org.bukkit.entity.*;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.utils.ReflectionUtils;

public class V1_16_R3Test implements Listener {
    /**
     * Opens the custom_ai map; callers append their keys and the closing brace.
     */
    static final String AI = "custom_ai: {enabled: true, worlds: [world], ";
    static final String BREED = "OptimizedBreedGoal";
    static final String TEMPT = "OptimizedTemptGoal";
    @TempDir
    Path dir;
    CraftServer server;
    World world;

    @EventHandler
    public void cancel(EntityTargetLivingEntityEvent event) {
        // Only events that name a target are cancelled; events with a null target pass.
        event.setCancelled(event.getTarget() != null);
    }

    /**
     * createDirectories accepts an existing folder, so a test may call server() twice, as
     * modeBWinsOverCThatDropsAll does. Each call replaces the server and world fields.
     */
    void server(String config) throws Exception {
        server = new CraftServer();
        server.pluginsFolder = dir.toFile();
        Files.writeString(Files.createDirectories(dir.resolve("LagFixer")).resolve("config.yml"), config);
        Bukkit.setServer(server);
        world = server.getWorlds().get(0);
    }

    void enable() {
        server.getPluginManager().enablePlugin(new LagFixer());
    }

    void cancelTargets() {
        // The listener is registered under a new LagFixer object, not the one enable() enabled.
        server.getPluginManager().registerEvents(this, new LagFixer());
    }

    @SuppressWarnings("unchecked")
    <T> T spawn(Class<? extends Entity> type, double x) {
        return (T) ((CraftEntity) world.spawn(new Location(world, x, 64, 0), type)).getHandle();
    }

    static List<String> goals(EntityCreature mob) throws Exception {
        // Returns the sorted simple names of the inner goals taken from the selector's private
        // Set, e.g. [OptimizedBreedGoal, OptimizedTemptGoal, PathfinderGoalFloat].
        return ((Set<PathfinderGoalWrapped>) ReflectionUtils.getPrivateField(PathfinderGoalSelector.class, Set.class).get(mob.goalSelector)).stream().map(goal -> goal.j().getClass().getSimpleName()).sorted().toList();
    }

    EntityAnimal cowWith(String config) throws Exception {
        // The cow is spawned before enable() and given the file's local Float and RandomLookaround
        // goals plus real breed and tempt goals.
        server(AI + config + "}");
        EntityAnimal cow = spawn(Cow.class, 0);
        for (PathfinderGoal goal : List.of(new PathfinderGoalFloat(), new PathfinderGoalRandomLookaround(),
                new PathfinderGoalBreed(cow), new PathfinderGoalTempt(cow, Items.WHEAT))) {
            cow.goalSelector.a(2, goal);
        }
        return cow;
    }

    EntityHuman player(double x, Item main, Item off) {
        EntityHuman player = spawn(Player.class, x);
        player.mainHand = new ItemStack(main);
        player.offHand = new ItemStack(off);
        return player;
    }

    @Test
    void trimsGoalsOnce() throws Exception {
        // With whitelist [Float] plus typeB and typeC, the cow keeps PathfinderGoalFloat but loses
        // RandomLookaround, even though that class extends PathfinderGoalFloat. Breed and tempt
        // become the optimized goals, and the villager ends with only the tempt goal.
        EntityAnimal cow = cowWith("silent: true, pathfinder: {typeA: {enabled: true, whitelist: [Float]}, typeB: {enabled: true}, typeC: {enabled: true}}");
        EntityCreature villager = spawn(Villager.class, 5);
        enable();
        assertTrue(cow.isSilent() && !cow.collides);
        assertEquals(List.of(BREED, TEMPT, "PathfinderGoalFloat"), goals(cow));
        assertEquals(List.of(TEMPT), goals(villager));

        // A goal added after the first enable survives the second, giving 4 goals, so existing
        // mobs are not trimmed again.
        cow.goalSelector.a(3, new PathfinderGoalRandomLookaround());
        enable();
        assertEquals(4, goals(cow).size());
    }

    @Test
    void modeBWinsOverCThatDropsAll() throws Exception {
        // Blacklisting Float under typeB keeps RandomLookaround even with typeC on; with typeC
        // alone, both local goals go.
        EntityAnimal cow = cowWith("pathfinder: {typeB: {enabled: true, blacklist: [Float]}, typeC: {enabled: true}}");
        enable();
        assertEquals(List.of(BREED, TEMPT, "PathfinderGoalRandomLookaround"), goals(cow));

        cow = cowWith("pathfinder: {typeC: {enabled: true}}");
        enable();
        assertEquals(List.of(BREED, TEMPT), goals(cow));
    }

    @Test
    void temptDrawsToTheItemInMainHand() throws Exception {
        // Wheat in the main hand draws the cow at the configured 1.25. The villager, whose emerald
        // is only in the off hand and without trigger_two_hands, gets no target.
        server(AI + "animals: {tempt: {range: 10, speed: 1.25}}}");
        EntityCreature cow = spawn(Cow.class, 0);
        EntityCreature villager = spawn(Villager.class, 0);
        EntityHuman player = player(5, Items.WHEAT, Items.EMERALD);
        enable();
        server.tick();
        assertEquals(player, cow.getNavigation().target);
        assertEquals(1.25, cow.getNavigation().speed);
        assertNull(villager.getNavigation().target);
    }

    @Test
    void temptCoolsDownThenStopsNear() throws Exception {
        // The off-hand emerald counts because trigger_two_hands is on, and the villager moves at
        // 0.35. After the player moves to x=1, the target holds for the four checks in the loop
        // and is null after the fourth tick.
        server(AI + "animals: {tempt: {range: 10, cooldown: 3, trigger_two_hands: true}}}");
        EntityCreature villager = spawn(Villager.class, 0);
        EntityHuman player = player(5, Items.AIR, Items.EMERALD);
        enable();
        server.tick();
        assertEquals(0.35, villager.getNavigation().speed);
        player.setPosition(1, 64, 0);
        for (int tick = 0; tick < 4; tick++) {
            assertEquals(player, villager.getNavigation().target);
            server.tick();
        }
        assertNull(villager.getNavigation().target);
    }

    @Test
    void temptTeleportsUnlessCancelled() throws Exception {
        // With teleport on, the pig jumps to the player's x=5 after one tick. Once cancelTargets()
        // vetoes the event, the pig reset to x=0 stays there.
        server(AI + "animals: {tempt: {range: 10, event: true, teleport: true}}}");
        EntityCreature pig = spawn(Pig.class, 0);
        player(5, Items.CARROT, Items.AIR);
        enable();
        server.tick();
        assertEquals(5, pig.locX());
        cancelTargets();
        pig.setPosition(0, 64, 0);
        server.tick();
        assertEquals(0, pig.locX());
    }

    @Test
    void breedsWithTheNearestInLove() throws Exception {
        // The cow at x=1 is closer but not in love, so the cow at x=0 pairs with the partner at
        // x=3. One tick adds a baby (4 entities) and makes the partner the navigation target. A
        // second round with targets cancelled adds nothing.
        server(AI + "animals: {breed: {range: 8, event: true}}}");
        EntityAnimal cow = spawn(Cow.class, 0);
        EntityAnimal partner = spawn(Cow.class, 3);
        spawn(Cow.class, 1);
        cow.loveTicks = partner.loveTicks = 600;
        enable();
        server.tick();
        assertEquals(4, world.getEntities().size());
        assertEquals(partner, cow.getNavigation().target);

        server.tick();
        cow.loveTicks = partner.loveTicks = 600;
        cancelTargets();
        server.tick();
        assertEquals(4, world.getEntities().size());
    }

    @Test
    void tunesVehiclesOnce() throws Exception {
        // Speeds are max_speed / 20: boat 4 gives 0.2 and minecart 2 gives 0.1. Tuned vehicles get
        // "LagFixer" metadata, and the chest cart is emptied and removed. A boat unsilenced after
        // the first enable stays unsilenced after the second.
        server("custom_vehicles: {enabled: true, worlds: [world], boat: {silent: true, max_speed: 4}, minecart: {remove_chest: true, silent: true, max_speed: 2}}");
        EntityBoat boat = spawn(Boat.class, 0);
        EntityMinecartAbstract cart = spawn(Minecart.class, 2);
        EntityMinecartContainer chest = spawn(StorageMinecart.class, 4);
        chest.items.add(new ItemStack(Items.APPLE));
        enable();
        assertTrue(boat.isSilent() && cart.isSilent() && cart.getBukkitEntity().hasMetadata("LagFixer"));
        assertEquals(0.2, boat.maxSpeed);
        assertEquals(0.1, cart.maxSpeed);
        assertTrue(chest.items.isEmpty() && !chest.getBukkitEntity().isValid());

        boat.setSilent(false);
        enable();
        assertFalse(boat.isSilent());
    }
}

/**
 * Declared in this package, so it shadows the same-named type from the
 * net.minecraft.server.v1_16_R3.* on-demand import throughout this file.
 */
class PathfinderGoalFloat extends PathfinderGoal {
    @Override
    public boolean a() {
        return false;
    }
}

/**
 * Inherits PathfinderGoalFloat's behaviour but not its simple name, which is what goals() reports.
 */
class PathfinderGoalRandomLookaround extends PathfinderGoalFloat {
}
