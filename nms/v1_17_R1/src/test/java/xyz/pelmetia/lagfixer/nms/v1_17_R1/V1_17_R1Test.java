/*
 * Tests the 1.17 NMS hooks on one CraftServer per test object. enable() writes config.yml into a
 * temporary plugins folder, points Bukkit at the server, then enables and returns a new LagFixer.
 * Calling it again therefore re-enables over existing entities, and the returned plugin can own
 * this listener. Entities are spawned before enabling and reached as NMS objects through handle()
 * and mob(). Server ticks then drive the tempt, breed and panic goals, while the listener cancels
 * every target event from a sheep and every one with a null target.
 */
package xyz.pelmetia.lagfixer.nms.v1_17_R1;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3D;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_17_R1.CraftServer;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftEntity;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import xyz.pelmetia.lagfixer.LagFixer;

public class V1_17_R1Test implements Listener {
    /**
     * Base custom_ai prefix with silent: true. TEMPT extends it by opening animals and tempt and
     * leaves callers to close or continue the maps, e.g. TEMPT + "trigger_two_hands: true}}}".
     */
    static final String AI = "custom_ai: {enabled: true, worlds: [world], silent: true, ";
    static final String TEMPT = AI + "animals: {tempt: {enabled: true, range: 10, speed: 1.25, cooldown: 40, event: true, ";
    @TempDir
    Path dir;
    CraftServer server = new CraftServer();

    <T extends Entity> T spawn(Class<T> type, double x) {
        return server.getWorlds().get(0).spawn(new Location(null, x, 64, 0), type);
    }

    /**
     * createDirectories allows repeat calls; each call rewrites the config and enables a fresh
     * plugin object.
     */
    LagFixer enable(String config) throws Exception {
        Files.writeString(Files.createDirectories(dir.resolve("LagFixer")).resolve("config.yml"), config);
        server.pluginsFolder = dir.toFile();
        Bukkit.setServer(server);
        LagFixer plugin = new LagFixer();
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
        }
    }

    <T> T handle(Entity ent) {
        return (T) ((CraftEntity) ent).getHandle();
    }

    EntityCreature mob(Entity ent) {
        return handle(ent);
    }

    String goals(Entity ent) {
        // Lists goals in the selector's own order, unsorted. Each entry is the simple name with
        // "PathfinderGoal" removed plus the wrapper's h() value, giving entries such as Panic1 and
        // mobchip5.
        return mob(ent).bP.c().stream().map(w -> w.j().getClass().getSimpleName().replace("PathfinderGoal", "") + w.h()).toList().toString();
    }

    NavigationAbstract nav(Entity ent) {
        return mob(ent).getNavigation();
    }

    /**
     * Appears as mobchip5 in goals(); under typeC it survives only when mobchip: true is set.
     */
    static class mobchip extends PathfinderGoal {
    }

    @EventHandler
    public void cancelSheep(EntityTargetLivingEntityEvent event) {
        event.setCancelled(event.getEntity() instanceof Sheep || event.getTarget() == null);
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {"typeA: {enabled: true, whitelist: [Panic]} | [Panic1, mobchip5]",
            "typeB: {enabled: true, blacklist: [Breed]} | [Panic1, Tempt3, mobchip5]",
            "typeC: {enabled: true}, mobchip: true | [mobchip5]", "typeC: {enabled: true} | []",
            "}, animals: {breed: {enabled: true}, panic: {enabled: true} | [Tempt3, mobchip5, OptimizedBreedGoal0, OptimizedPanicGoal2]"})
    void trimsAiOnce(String pathfinder, String kept) throws Exception {
        Cow cow = spawn(Cow.class, 0);
        mob(cow).bP.a(5, new mobchip());
        String config = AI + "pathfinder: {" + pathfinder + "}}";
        enable(config);
        assertEquals(kept, goals(cow));
        assertTrue(cow.isSilent() && !cow.isCollidable());
        mob(cow).bP.a(6, new PathfinderGoalBreed());
        enable(config);
        assertTrue(goals(cow).endsWith("Breed6]"));
    }

    @Test
    void temptsOncePerCooldown() throws Exception {
        Cow cow = spawn(Cow.class, 0);
        var villager = spawn(Villager.class, 0);
        Cow near = spawn(Cow.class, 6);
        var sheep = spawn(Sheep.class, 1);
        EntityHuman player = handle(spawn(Player.class, 5));
        player.mainHand = new ItemStack(Items.ml);
        player.offHand = new ItemStack(Items.ni);
        server.getPluginManager().registerEvents(this, enable(TEMPT + "trigger_two_hands: true}}}"));
        nav(near).a(0, 0, 0, 1);
        // After one tick the player at x=5 draws the cow at 1.25 and the villager at 0.35. The cow
        // at x=6, which had a(0, 0, 0, 1) called on its navigation, and the sheep, whose events
        // are cancelled, get no target.
        tick(1);
        assertSame(player, nav(cow).target);
        assertTrue(nav(cow).speed == 1.25 && nav(villager).speed == 0.35);
        assertTrue(nav(near).target == null && nav(sheep).target == null);
        // After o(), the cow has no target for 20 ticks and has the player again after 40 more, in
        // line with cooldown 40.
        nav(cow).o();
        tick(20);
        assertNull(nav(cow).target);
        tick(40);
        assertSame(player, nav(cow).target);
    }

    @ParameterizedTest
    @CsvSource({"false, 0, 9", "true, 3, 6"})
    void breedsPairAndTeleports(boolean teleport, double babyX, double pigX) throws Exception {
        Cow cow = spawn(Cow.class, 0);
        Sheep sheep = spawn(Sheep.class, 1);
        Pig pig = spawn(Pig.class, 9);
        for (Entity e : new Entity[] {cow, spawn(Cow.class, 3), sheep}) {
            ((EntityAnimal) handle(e)).loveTicks = 600;
        }
        EntityHuman player = handle(spawn(Player.class, 6));
        player.mainHand = new ItemStack(Items.rl);
        player.offHand = new ItemStack(Items.ni);
        server.getPluginManager().registerEvents(this, enable(TEMPT + "teleport: " + teleport + "}, breed: {enabled: true, range: 8, event: true, teleport: " + teleport + "}}}"));
        tick(1);
        assertEquals(babyX, server.getWorlds().get(0).getEntities().get(5).getLocation().getX());
        assertTrue(((EntityAnimal) handle(sheep)).isInLove() && nav(sheep).target == null);
        assertEquals(pigX, pig.getLocation().getX());
    }

    @Test
    void panicsInRangeThenCoolsDown() throws Exception {
        Cow cow = spawn(Cow.class, 0);
        EntityHuman player = handle(spawn(Player.class, 2));
        mob(cow).setLastDamager(player);
        enable(TEMPT + "}, panic: {enabled: true, range: 8, speed: 1.5, cooldown: 40}}}");
        tick(1);
        assertTrue(((Vec3D) nav(cow).target).b < 0 && nav(cow).speed == 1.5);
        nav(cow).o();
        tick(1);
        assertNotNull(nav(cow).target);
        player.enderTeleportTo(50, 64, 0);
        nav(cow).o();
        tick(20);
        assertNull(nav(cow).target);
        tick(40);
        assertNotNull(nav(cow).target);
    }

    @ParameterizedTest
    @CsvSource({"false", "true"})
    void tunesVehiclesOnce(boolean removeChest) throws Exception {
        Boat boat = spawn(Boat.class, 0);
        var chest = spawn(StorageMinecart.class, 4);
        EntityMinecartContainer cart = handle(chest);
        cart.items.add(new ItemStack(Items.ni));
        String config = "custom_vehicles: {enabled: true, worlds: [world], boat: {collides: true, silent: true, physics: false, culling: false}, minecart: {remove_chest: " + removeChest
                + ", max_speed: 10}}";
        enable(config);
        EntityBoat b = handle(boat);
        assertTrue(b.A && b.B && b.P && b.ae && boat.isSilent() && boat.getScoreboardTags().contains("LagFixer"));
        assertEquals(removeChest ? 0.4 : 0.5, cart.maxSpeed);
        assertEquals(removeChest, cart.items.isEmpty() && !chest.isValid() && !chest.getScoreboardTags().contains("LagFixer"));
        b.A = false;
        enable(config);
        assertFalse(b.A);
    }
}
