/*
 * Exercises the AI, vehicle and tracker modules on this server version, with one plugin instance
 * per test. start writes module: {enabled: true, worlds: [world], ...} and sets the server without
 * enabling, so tests can spawn entities, add goals and register listeners first. enable(true)
 * disables the plugin before enabling it again. goals lists each goal as i() plus its simple class
 * name, sorted as text.
 */
package xyz.pelmetia.lagfixer.nms.v1_21_R2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.PlayerChunkMap;
import net.minecraft.tags.TagsItem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.attributes.GenericAttributes;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3D;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_21_R2.CraftServer;
import org.bukkit.craftbukkit.v1_21_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_21_R2.entity.CraftEntity;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.StorageMinecart;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.utils.ReflectionUtils;

class V1_21_R2Test {
    @TempDir
    File dir;
    CraftServer server = new CraftServer();
    CraftWorld world = (CraftWorld) server.getWorld("world");
    LagFixer plugin = new LagFixer();

    void start(String module, String keys) throws Exception {
        Files.writeString(Files.createDirectories(dir.toPath().resolve("LagFixer")).resolve("config.yml"), module + ": {enabled: true, worlds: [world], " + keys + "}");
        server.pluginsFolder = dir;
        Bukkit.setServer(server);
    }

    void enable(boolean again) {
        if (again) {
            server.getPluginManager().disablePlugin(plugin);
        }
        server.getPluginManager().enablePlugin(plugin);
    }

    <T extends Entity> T spawn(Class<? extends org.bukkit.entity.Entity> type, double x) {
        return (T) ((CraftEntity) world.spawn(new Location(world, x, 64, 0), type)).getHandle();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    String goals(EntityCreature mob) {
        // Sorting is by string, so 0OptimizedBreedGoal comes before 2OptimizedPanicGoal whatever
        // order the goals were stored in.
        return mob.bT.b().stream().map(goal -> goal.i() + goal.k().getClass().getSimpleName()).sorted().toList().toString();
    }

    // A goal of the MobChip library, by its name.
    static class mobchip extends PathfinderGoalPanic {
    }

    @Test
    void aiTrimsOnceAndReplacesAnimalGoals() throws Exception {
        start("custom_ai", "silent: true, pathfinder: {typeA: {enabled: true}}, animals: {breed: {enabled: true}, panic: {enabled: true}}");
        EntityCreature cow = spawn(Cow.class, 0);
        cow.bT.a(3, new PathfinderGoalPanic());
        enable(false);
        // typeA with no whitelist removes the panic goal added with 3, leaving only the two
        // optimized goals from the breed and panic options.
        assertEquals("[0OptimizedBreedGoal, 2OptimizedPanicGoal]", goals(cow));
        assertTrue(cow.silent && !cow.collides);
        cow.collides = true;
        // Even across a disable and re-enable, the cow's reset collides must stay true.
        enable(true);
        assertTrue(cow.collides);
    }

    @Test
    void temptBreedAndPanicRunAsGoalsTick() throws Exception {
        start("custom_ai", "animals: {tempt: {enabled: true, speed: 1.25, trigger_two_hands: true}, breed: {enabled: true, range: 8, event: true}, panic: {enabled: true, speed: 2}}");
        // Cows at 0 and 2 are within breed range 8, the player's off-hand stack is added to
        // TagsItem.af, and the pig at 40 was hurt by that player.
        EntityAnimal cow = spawn(Cow.class, 0), mate = spawn(Cow.class, 2), pig = spawn(Pig.class, 40);
        EntityPlayer player = spawn(Player.class, 8);
        TagsItem.af.values.add(player.offHand);
        mate.attributes.put(GenericAttributes.E, 5.0);
        cow.loveTicks = mate.loveTicks = 600;
        pig.lastHurtByMob = player;
        List<Object> targets = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(EntityTargetLivingEntityEvent event) {
                targets.add(event.getTarget());
            }
        }, plugin);
        enable(false);
        tick(1);
        assertEquals(3, world.getEntities().stream().filter(Cow.class::isInstance).count());
        // With breed event: true, the only target event expected is the one aimed at the mate.
        assertEquals(List.of(mate.bukkitEntity), targets);
        assertFalse(cow.gy() || mate.gy());
        // The cow follows the player at tempt speed 1.25, while the mate gets no target.
        assertEquals(player, cow.L().target);
        assertEquals(1.25, cow.L().speed);
        assertEquals(null, mate.L().target);
        // Panic gives the pig a Vec3D target whose d exceeds 40, and the configured speed 2.
        assertTrue(((Vec3D) pig.L().target).d > 40);
        assertEquals(2, pig.L().speed);
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "typeA: {enabled: true, whitelist: [Panic]}, typeB: {enabled: true, blacklist: [Panic]} | [3PathfinderGoalPanic, 5mobchip]",
            "typeB: {enabled: true, blacklist: [Panic]}, typeC: {enabled: true} | [4PathfinderGoalTempt, 5mobchip]",
            "typeC: {enabled: true} | []",
            "typeC: {enabled: true}, mobchip: true | [5mobchip]"})
    void firstEnabledModeDropsGoalsNonAnimalsGetNoneNew(String pathfinder, String kept) throws Exception {
        start("custom_ai", "pathfinder: {" + pathfinder + "}, animals: {tempt: {enabled: true}}");
        EntityCreature villager = spawn(Villager.class, 0);
        villager.bT.a(3, new PathfinderGoalPanic());
        villager.bT.a(4, new PathfinderGoalTempt());
        villager.bT.a(5, new mobchip());
        enable(false);
        assertEquals(kept, goals(villager));
    }

    @Test
    void vehiclesAreSetOnceAndChestMinecartsRemoved() throws Exception {
        start("custom_vehicles", "boat: {silent: true, max_speed: 8}, minecart: {remove_chest: true, collides: true, physics: true, max_speed: 4}");
        AbstractBoat boat = spawn(Boat.class, 0);
        EntityMinecartAbstract cart = spawn(Minecart.class, 2);
        EntityMinecartContainer chest = spawn(StorageMinecart.class, 4);
        chest.items.add(new Item());
        enable(false);
        // The boat's P to S flags stay false while the minecart's turn true from collides and
        // physics; the boat gets silent and ad, and the cart gets neither.
        assertFalse(boat.P || boat.Q || boat.R || boat.S || cart.silent || cart.ad);
        assertTrue(cart.P && cart.Q && cart.R && cart.S && boat.silent && boat.ad);
        // max_speed 8 and 4 appear as 0.4 and 0.2.
        assertEquals(0.4, boat.maxSpeed);
        assertEquals(0.2, cart.maxSpeed);
        assertTrue(boat.as().contains("LagFixer") && cart.as().contains("LagFixer"));
        // remove_chest empties the storage minecart and leaves it no longer valid.
        assertTrue(chest.items.isEmpty() && !chest.valid);
        boat.maxSpeed = 1;
        enable(true);
        assertEquals(1, boat.maxSpeed);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void trackerTracksNearUntracksUnwatchedKeepsKinds(boolean disableTicking) throws Exception {
        start("custom_tracker", "range: 48, disable_ticking: " + disableTicking);
        EntityCreature near = spawn(Cow.class, 5);
        spawn(Cow.class, 100);
        EntityPlayer player = spawn(Player.class, 0);
        Entity named = spawn(ArmorStand.class, 500), stand = spawn(ArmorStand.class, 500);
        named.customName = "hologram";
        PlayerChunkMap map = world.getHandle().m().a;
        for (Entity ent : List.of(player, named, stand)) {
            // The player and both stands each go through PlayerChunkMap's private a(Entity) before
            // enabling.
            ReflectionUtils.getPrivateMethod(PlayerChunkMap.class, "a", Entity.class).invoke(map, ent);
        }
        enable(false);
        tick(20);
        // After 20 ticks only the player, the named stand and the near cow have entries; the
        // unnamed stand and the cow at 100, beyond range 48, have none.
        assertEquals(Set.of(player.ar(), named.ar(), near.ar()), map.K.keySet());
        assertEquals(Set.of(player.f_2), map.K.get(near.ar()).f);
        assertEquals(disableTicking ? MinecraftServer.currentTick : 0, near.activatedTick);
        player.f_2.disconnected = true;
        tick(20);
        // Once f_2 is disconnected, 20 more ticks remove the near cow's entry.
        assertFalse(map.K.containsKey(near.ar()));
        assertEquals(!disableTicking, near.aware);
        assertEquals(disableTicking ? Long.MIN_VALUE : 0, near.activatedTick);
        server.getPluginManager().disablePlugin(plugin);
        // Disabling the plugin sets aware back to true.
        assertTrue(near.aware);
    }
}
