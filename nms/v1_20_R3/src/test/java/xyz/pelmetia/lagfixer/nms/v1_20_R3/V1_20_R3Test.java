/*
 * Checks the AI and vehicle modules on this server version through one shared animals config that
 * each test varies with String.replace. enable builds module: {enabled: true, worlds: [world],
 * ...} from its arguments, enables a new plugin and only then registers this listener; callers run
 * their own ticks. The listener cancels a target event only while cancel is set and the target is
 * non-null, so each test can choose whether tempting or breeding gets blocked.
 */
package xyz.pelmetia.lagfixer.nms.v1_20_R3;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.item.*;

import org.bukkit.*;
import org.bukkit.craftbukkit.v1_20_R3.CraftServer;
import org.bukkit.craftbukkit.v1_20_R3.entity.CraftEntity;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import xyz.pelmetia.lagfixer.LagFixer;

public class V1_20_R3Test implements Listener {

    /**
     * replace swaps every match and does nothing when the text is absent; cooldown: 5 occurs in
     * both tempt and panic, so the tempt row that adds teleport gives both sections teleport:
     * true.
     */
    static final String AI = "animals: {tempt: {enabled: true, range: 10, speed: 1.25, cooldown: 5, trigger_two_hands:"
            + " true, event: true}, breed: {enabled: true, range: 8, speed: 1.5, event: true}, panic: {enabled: true, range: 8, speed: 2, cooldown: 5}}";
    @TempDir
    File dir;
    CraftServer server = new CraftServer();
    World world = server.getWorlds().get(0);
    boolean cancel;

    @EventHandler
    public void onTarget(EntityTargetLivingEntityEvent event) {
        event.setCancelled(cancel && event.getTarget() != null);
    }

    <T> T spawn(Class<? extends org.bukkit.entity.Entity> type, double x) {
        return (T) ((CraftEntity) world.spawn(new Location(world, x, 64, 0), type)).getHandle();
    }

    void enable(String module, String config) throws Exception {
        new File(dir, "LagFixer").mkdirs();
        Files.writeString(dir.toPath().resolve("LagFixer/config.yml"), module + ": {enabled: true, worlds: [world], " + config + "}");
        server.pluginsFolder = dir;
        Bukkit.setServer(server);
        LagFixer plugin = new LagFixer();
        server.getPluginManager().enablePlugin(plugin);
        // Registered after enablePlugin, so anything fired during startup itself misses this
        // listener, while later ticks reach it.
        server.getPluginManager().registerEvents(this, plugin);
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) server.tick();
    }

    static String goals(EntityCreature mob) {
        // Each entry is i() followed by the simple class name, for example 2OptimizedPanicGoal.
        return mob.bO.b().stream().map(w -> w.i() + w.k().getClass().getSimpleName()).collect(Collectors.joining(" "));
    }

    @Test
    void trimsOnce() throws Exception {
        EntityCreature cow = spawn(Cow.class, 0), villager = spawn(Villager.class, 0);
        // Breed is switched off by rewriting its enabled flag, so only tempt and the whitelisted
        // panic goal are expected; changes made after the first enable must then survive the
        // second.
        String config = "silent: true, pathfinder: {typeA: {enabled: true, whitelist: [Panic]}}, " + AI.replace("breed: {enabled: true", "breed: {enabled: false");
        enable("custom_ai", config);
        for (EntityCreature mob : List.of(cow, villager)) {
            assertTrue(!mob.collides && mob.silent && goals(mob).equals(mob == cow
                    ? "2OptimizedPanicGoal 1OptimizedTemptGoal" : "1OptimizedTemptGoal"));
            mob.collides = true;
            mob.bO.a(3, new PathfinderGoalBreed());
        }
        enable("custom_ai", config);
        assertTrue(cow.collides && villager.collides && goals(cow).contains("3PathfinderGoalBreed"));
    }

    @ParameterizedTest
    @CsvSource({"'typeA: {enabled: true, whitelist: [Panic]}, typeC: {enabled: true}', PathfinderGoalPanic mobchip",
            "'typeB: {enabled: true, blacklist: [Breed]}', PathfinderGoalPanic PathfinderGoalTempt mobchip",
            "'typeC: {enabled: true}', ''", "'typeC: {enabled: true}, mobchip: true', mobchip"})
    void removalModes(String pathfinder, String kept) throws Exception {
        EntityCreature mob = spawn(Cow.class, 0);
        mob.bO.a(4, new mobchip());
        enable("custom_ai", "pathfinder: {" + pathfinder + "}, animals: {tempt: {enabled: false}}");
        assertEquals(kept, goals(mob).replaceAll("\\d", ""));
    }

    /**
     * Its simple name mobchip is what the listings show; under a Panic whitelist it stays even
     * though it subclasses the tempt goal.
     */
    static class mobchip extends PathfinderGoalTempt {
    }

    @ParameterizedTest
    @CsvSource({"'', '', false, 0, true, 0.35", "two_hands: true, two_hands: false, false, 0, false, 0.35", "'', '', true, 0, false, 0",
            "cooldown: 5, 'cooldown: 5, teleport: true', false, 5, false, 0"})
    void tempt(String from, String to, boolean cancel, double x, boolean drawn, double villagerSpeed) throws Exception {
        EntityCreature cow = spawn(Cow.class, 0), villager = spawn(Villager.class, 1);
        EntityLiving player = spawn(Player.class, 5);
        player.offHand = new ItemStack(Items.pt);
        player.mainHand = new ItemStack(Items.ow);
        this.cancel = cancel;
        enable("custom_ai", AI.replace(from, to));
        tick(1);
        assertTrue(cow.dr() == x && (cow.N().targetEntity == player) == drawn && villager.N().speed == villagerSpeed);
        if (!drawn) return;
        assertEquals(1.25, cow.N().speed);
        player.c(2, 64, 0);
        // After c(2, 64, 0), the player stays the target for five ticks and is cleared on the
        // sixth.
        tick(5);
        assertEquals(player, cow.N().targetEntity);
        tick(1);
        assertNull(cow.N().targetEntity);
    }

    @ParameterizedTest
    @CsvSource({"false, false", "true, false", "false, true"})
    void breed(boolean teleport, boolean cancel) throws Exception {
        EntityAnimal a = spawn(Cow.class, 0), b = spawn(Cow.class, 3), pig = spawn(Pig.class, 1);
        a.loveTicks = b.loveTicks = pig.loveTicks = 600;
        this.cancel = cancel;
        enable("custom_ai", AI.replace("breed: {", "breed: {teleport: " + teleport + ", "));
        tick(1);
        assertEquals(cancel ? 3 : 4, world.getEntities().size());
        assertTrue(a.dr() == (teleport ? 3 : 0) && a.gi() == cancel && b.gi() == cancel && pig.gi());
    }

    @Test
    void panic() throws Exception {
        EntityCreature cow = spawn(Cow.class, 0);
        EntityLiving attacker = spawn(Player.class, -3);
        cow.lastHurtByMob = attacker;
        enable("custom_ai", AI);
        tick(1);
        // distanceToSqr above 9 means a distance greater than 3 from attacker.dk(); the speed is
        // the configured panic speed 2.
        assertTrue(cow.N().targetPos.distanceToSqr(attacker.dk()) > 9 && cow.N().speed == 2);
        attacker.c(-20, 64, 0);
        tick(1);
        cow.N().n();
        attacker.c(-3, 64, 0);
        tick(5);
        // Five null ticks and a new target on the sixth match cooldown: 5 after the c(-20, 64, 0)
        // tick.
        assertNull(cow.N().targetPos);
        tick(1);
        assertNotNull(cow.N().targetPos);
    }

    @Test
    void vehicles() throws Exception {
        EntityBoat b = spawn(Boat.class, 0);
        EntityMinecartAbstract m = spawn(Minecart.class, 1);
        EntityMinecartContainer chest = spawn(StorageMinecart.class, 2);
        chest.items.add(new ItemStack(Items.pt));
        String config = "boat: {silent: true, culling: true, max_speed: 8},"
                + " minecart: {remove_chest: true, collides: true, physics: true, max_speed: 4}";
        enable("custom_vehicles", config);
        // max_speed 8 and 4 come out as 0.4 and 0.2; the minecart's collides and physics flip P to
        // S and at the other way from the boat.
        assertTrue(!b.P && !b.Q && !b.R && !b.S && b.af && !b.at && b.silent && b.maxSpeed == 0.4);
        assertTrue(m.P && m.Q && m.R && m.S && !m.af && m.at && !m.silent && m.maxSpeed == 0.2);
        assertTrue(!chest.bx() && chest.items.isEmpty());
        b.maxSpeed = 1;
        // A second enable must not overwrite the manual maxSpeed of 1.
        enable("custom_vehicles", config);
        assertEquals(1, b.maxSpeed);
    }
}
