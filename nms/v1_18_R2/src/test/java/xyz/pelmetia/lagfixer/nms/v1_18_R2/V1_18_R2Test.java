/*
 * Covers the 1.18 NMS hooks with a server that start() builds after writing config.yml into a
 * temporary plugins folder. tick() enables a LagFixer the first time it runs and then ticks the
 * given number of times, so tick(0) only enables. Setting plugin to null makes the next tick()
 * enable a fresh plugin over existing entities, which is how the tests check that vehicles and
 * goals are tuned once. spawn() returns NMS handles, and on() cancels every target event once a
 * test registers it.
 */
package xyz.pelmetia.lagfixer.nms.v1_18_R2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.Item;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_18_R2.CraftServer;
import org.bukkit.craftbukkit.v1_18_R2.entity.CraftEntity;
import org.bukkit.entity.*;
import org.bukkit.entity.Entity;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import xyz.pelmetia.lagfixer.LagFixer;

public class V1_18_R2Test implements Listener {
    /**
     * The slots, in order, are the pathfinder body, tempt enabled, trigger_two_hands and teleport.
     * Breed reuses slot 2 for enabled and slot 4 for teleport, and panic is always on.
     * AI.formatted("", true, false, false) thus enables tempt and breed with single-hand
     * triggering and no teleport.
     */
    static final String AI = "custom_ai: {enabled: true, worlds: [world], silent: true, pathfinder: {%s}, animals: {tempt: {enabled: %s, range: 10,"
            + " speed: 1.25, cooldown: 5, trigger_two_hands: %s, event: true, teleport: %s}, breed: {enabled: %2$s, event: true, range: 8, teleport: %4$s}, panic: {enabled: true, range: 8,"
            + " speed: 1.5, cooldown: 5}}}";

    @TempDir
    File dir;
    CraftServer server;
    LagFixer plugin;

    /**
     * Reduces to mobchip in goals(), e.g. mobchip9 once the i() value is appended.
     */
    public static class mobchipGoal extends PathfinderGoal {
    }

    @EventHandler
    public void on(EntityTargetLivingEntityEvent event) {
        event.setCancelled(true);
    }

    /**
     * The plugin field is left untouched, so within a test only the first tick() enables unless
     * the test nulls plugin.
     */
    void start(String config) throws Exception {
        Files.writeString(Files.createDirectories(dir.toPath().resolve("LagFixer")).resolve("config.yml"), config);
        Bukkit.setServer(server = new CraftServer());
        server.pluginsFolder = dir;
    }

    <T> T spawn(double x, Class<? extends Entity> type) {
        return (T) ((CraftEntity) server.getWorlds().get(0).spawn(new Location(null, x, 64, 0), type)).getHandle();
    }

    void tick(int ticks) {
        if (plugin == null) {
            server.getPluginManager().enablePlugin(plugin = new LagFixer());
        }
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    static String goals(EntityCreature mob) {
        // The regex deletes PathfinderGoal, Optimized and Goal anywhere in a name, so
        // OptimizedBreedGoal and PathfinderGoalBreed both become Breed. The i() value is appended
        // and the list sorted.
        return mob.bQ.c().stream().map(goal -> goal.k().getClass().getSimpleName().replaceAll("PathfinderGoal|Optimized|Goal", "") + goal.i())
                .sorted().toList().toString();
    }

    @Test
    void vehiclesOnce() throws Exception {
        // Both vehicles share one option prefix. max_speed 10 gives the boat 0.5 and 6 gives the
        // minecart 0.3, each divided by 20, and remove_chest sits only in the minecart map. Once
        // the chest cart is removed, the world holds 2 entities.
        String kind = "{collides: false, silent: true, culling: false, physics: false, max_speed: ";
        start("custom_vehicles: {enabled: true, worlds: [world], boat: " + kind + "10}, minecart: " + kind + "6, remove_chest: true}}");
        EntityBoat boat = spawn(2, Boat.class);
        EntityMinecartAbstract cart = spawn(4, Minecart.class);
        EntityMinecartContainer chest = spawn(6, StorageMinecart.class);
        chest.items.add(new ItemStack(Items.ni));
        tick(0);
        for (var ent : List.of(boat, cart)) {
            assertTrue(!ent.z && !ent.A && ent.Q && ent.ae && ent.isSilent() && ent.af().contains("LagFixer"));
        }
        assertTrue(boat.maxSpeed == 0.5 && cart.maxSpeed == 0.3 && chest.items.isEmpty() && !chest.bl() && chest.s.entities.size() == 2);
        // Resetting maxSpeed and letting a fresh plugin enable leaves it at 1, so tuned vehicles
        // are not changed twice.
        boat.maxSpeed = 1;
        plugin = null;
        tick(0);
        assertEquals(1, boat.maxSpeed);
    }

    @ParameterizedTest
    @CsvSource({"-, false, '[Breed0, Panic2, Tempt1, mobchip9]'", "ABC, true, '[Panic2, mobchip9]'",
            "BC, true, '[Breed2, Panic2, Tempt3, mobchip9]'", "C, true, '[Panic2, mobchip9]'", "C, false, '[Panic2]'"})
    void aiGoalsOnce(String modes, boolean mobchip, String expected) throws Exception {
        start(AI.formatted("mobchip: " + mobchip + ", typeA: {enabled: " + modes.contains("A") + ", whitelist: [Panic]}, typeB: {enabled: "
                + modes.contains("B") + ", blacklist: [Panic, chip]}, typeC: {enabled: " + modes.contains("C") + "}", modes.equals("-"), true, false));
        EntityCreature cow = spawn(2, Cow.class);
        cow.bQ.a(9, new mobchipGoal());
        tick(0);
        assertEquals(expected, goals(cow));
        assertTrue(cow.isSilent() && !cow.collides);
        // Breed added at 3 after enabling is still present once a fresh plugin has enabled.
        cow.bQ.a(3, new PathfinderGoalBreed());
        plugin = null;
        tick(0);
        assertTrue(goals(cow).contains("Breed3"));
    }

    @ParameterizedTest
    @CsvSource({"Villager, ml, 0.35", "Horse, mf, 1.25", "Pig, rl, 1.25", "Cow, ni, 1.25", "Sheep, ni, 1.25", "Chicken, nh, 1.25", "Parrot, nh, 1.25"})
    void temptItems(String type, String item, double speed) throws Exception {
        start(AI.formatted("", true, true, false));
        EntityCreature mob = spawn(2, Class.forName("org.bukkit.entity." + type).asSubclass(Entity.class));
        EntityLiving player = spawn(6, Player.class);
        player.offHand = new ItemStack((Item) Items.class.getField(item).get(null));
        tick(1);
        assertSame(player, mob.D().targetEntity);
        assertEquals(speed, mob.D().speed);
    }

    @Test
    void temptRules() throws Exception {
        // trigger_two_hands is off, so the off-hand item gives no target. Once the main hand holds
        // it, the cow has no target for five ticks and targets the player on the next, matching
        // cooldown 5. After m(3.5, 64, 0), six ticks end with no target. With on() registered, the
        // target events are cancelled and none is kept.
        start(AI.formatted("", true, false, false));
        var nav = ((EntityCreature) spawn(2, Cow.class)).D();
        EntityLiving player = spawn(6, Player.class);
        player.offHand = new ItemStack(Items.ni);
        tick(1);
        player.mainHand = player.offHand;
        tick(5);
        assertNull(nav.targetEntity);
        tick(1);
        assertSame(player, nav.targetEntity);
        player.m(3.5, 64, 0);
        tick(6);
        assertNull(nav.targetEntity);
        server.getPluginManager().registerEvents(this, plugin);
        player.m(6, 64, 0);
        tick(6);
        assertNull(nav.targetEntity);
    }

    @ParameterizedTest
    @CsvSource({"false", "true"})
    void breedAndTeleport(boolean teleport) throws Exception {
        // tick(0) enables the plugin so the recording listener can be registered under it before
        // the real tick. Spawn order makes the baby entity 4, of the cows' class, and the first
        // recorded target is the second cow. Both dc() comparisons, including the villager's
        // against 34, hold only with teleport on.
        start(AI.formatted("", true, true, teleport));
        EntityAnimal first = spawn(2, Cow.class), second = spawn(4, Cow.class);
        EntityCreature villager = spawn(30, Villager.class);
        ((EntityLiving) spawn(34, Player.class)).mainHand = new ItemStack(Items.ml);
        first.loveTicks = second.loveTicks = 600;
        List<Object> targets = new ArrayList<>();
        tick(0);
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(EntityTargetLivingEntityEvent event) {
                targets.add(event.getTarget());
            }
        }, plugin);
        tick(1);
        assertEquals(second.getBukkitEntity(), targets.get(0));
        assertTrue(first.s.entities.get(4).getClass() == first.getClass() && !first.fF() && !second.fF());
        assertEquals(teleport, first.dc() == second.dc());
        assertEquals(teleport, villager.dc() == 34);
    }

    @Test
    void panicRangeCooldown() throws Exception {
        // The cow at x=2 was last hurt by a player spawned at x=5. The first tick sets a targetPos
        // whose b is below 2, at speed 1.5, and after n() it is set again on the next tick. After
        // m(20, 64, 0), a tick and m(5, 64, 0), five ticks pass with no target and the sixth sets
        // one, per cooldown 5.
        start(AI.formatted("", true, true, false));
        EntityCreature cow = spawn(2, Cow.class);
        EntityLiving player = cow.lastHurtByMob = spawn(5, Player.class);
        var nav = cow.D();
        tick(1);
        assertTrue(nav.targetPos.b < 2 && nav.speed == 1.5);
        nav.n();
        tick(1);
        assertNotNull(nav.targetPos);
        nav.n();
        player.m(20, 64, 0);
        tick(1);
        player.m(5, 64, 0);
        tick(5);
        assertNull(nav.targetPos);
        tick(1);
        assertNotNull(nav.targetPos);
    }
}
