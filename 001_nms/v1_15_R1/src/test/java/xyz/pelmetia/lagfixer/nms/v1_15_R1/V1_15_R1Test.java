package xyz.pelmetia.lagfixer.nms.v1_15_R1;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import net.minecraft.server.v1_15_R1.*;
import net.minecraft.server.v1_15_R1.Item;
import net.minecraft.server.v1_15_R1.World;
import org.bukkit.*;
import org.bukkit.craftbukkit.v1_15_R1.*;
import org.bukkit.craftbukkit.v1_15_R1.entity.*;
import org.bukkit.entity.*;
import org.bukkit.entity.Entity;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.managers.SupportManager;

public class V1_15_R1Test implements Listener {
    @TempDir
    File dir;
    CraftServer server = new CraftServer();
    CraftWorld world = (CraftWorld) server.getWorld("world");
    World handle = world.getHandle();
    LagFixer plugin = new LagFixer();
    SupportNms support;
    List<Event> events = new ArrayList<>();
    boolean cancel;

    {
        Bukkit.setServer(server);
    }

    void config(String ai, String vehicles) throws Exception {
        new File(dir, "LagFixer").mkdir();
        Files.writeString(new File(dir, "LagFixer/config.yml").toPath(), "custom_ai: {enabled: true, worlds: [world], " + ai
                + "}\ncustom_vehicles: {enabled: true, worlds: [world], " + vehicles + "}");
    }

    void enable() {
        server.pluginsFolder = dir;
        server.getPluginManager().enablePlugin(plugin);
        server.getPluginManager().registerEvents(this, plugin);
        support = new SupportNms(plugin);
    }

    <T extends Entity> T spawn(Class<T> type, double x) {
        return world.spawn(new Location(world, x, 64, 0), type);
    }

    void load() throws Exception {
        world.getChunkAt(0, 0).load();
        SupportManager.EXECUTOR.submit(() -> { }).get();
    }

    EntityCreature h(Entity ent) {
        return ((CraftCreature) ent).getHandle();
    }

    String goals(Entity ent) {
        return h(ent).goalSelector.c().map(pgw -> pgw.j().getClass().getSimpleName()).sorted().toList().toString();
    }

    @EventHandler
    public void onTarget(EntityTargetLivingEntityEvent event) {
        events.add(event);
        event.setCancelled(cancel);
    }

    @EventHandler
    public void onBreed(EntityBreedEvent event) {
        events.add(event);
        event.setCancelled(cancel);
    }

    @Test
    void aiTrimmedOnceOnModuleAndChunkLoad() throws Exception {
        config("silent: true", "");
        Cow old = spawn(Cow.class, 1);
        h(old).goalSelector.a(3, new PathfinderGoalTempt(h(old), Items.WHEAT));
        enable();
        h(old).setSilent(false);
        Cow cow = spawn(Cow.class, 3);
        load();
        assertTrue(cow.isSilent() && !cow.isCollidable() && !old.isSilent());
        assertEquals("[OptimizedBreedGoal, OptimizedTemptGoal]", goals(cow));
        assertEquals(goals(cow), goals(old));
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {"typeA: {enabled: true, whitelist: [Idle]}, typeC: {enabled: true}|[, Idle, OptimizedTemptGoal]",
        "typeA: {enabled: true}|[, OptimizedTemptGoal]", "typeB: {enabled: true, blacklist: [Idle]}|[, OptimizedTemptGoal]",
        "typeC: {enabled: true}|[OptimizedTemptGoal]"})
    void modeTrimsGoals(String mode, String expected) throws Exception {
        config("pathfinder: {" + mode + "}", "");
        Villager villager = spawn(Villager.class, 3);
        h(villager).goalSelector.a(1, new Idle());
        h(villager).goalSelector.a(2, new Idle() { });
        enable();
        assertEquals(expected, goals(villager));
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {"Villager|EMERALD||5|0.35", "Horse|APPLE||5|1.25", "Pig|CARROT||5|1.25", "Cow|WHEAT||5|1.25",
        "Sheep|WHEAT||5|1.25", "Chicken|WHEAT_SEEDS||5|1.25", "Parrot|WHEAT_SEEDS||5|1.25", "Pig|WHEAT||5|none", "Cow|WHEAT|event: true|5|none",
        "Cow|WHEAT||2|none", "Cow|WHEAT|teleport: true|2|tp", "Cow|WHEAT||12|none", "Cow|AIR|trigger_two_hands: true|5|1.25", "Cow|AIR||5|none"})
    void temptDrawsMobToPlayerWithItsItem(String kind, String item, String keys, double distance, String expected) throws Exception {
        config("animals: {tempt: {range: 10.0, speed: 1.25, " + keys + "}}", "");
        EntityCreature mob = h(spawn(Class.forName("org.bukkit.entity." + kind).asSubclass(Entity.class), 0));
        EntityHuman player = ((CraftPlayer) spawn(Player.class, distance)).getHandle();
        player.mainHand = new ItemStack((Item) Items.class.getField(item).get(null));
        player.offHand = new ItemStack(Items.WHEAT);
        cancel = true;
        enable();
        server.tick();
        assertEquals(expected, mob.getNavigation().target == player ? "" + mob.getNavigation().speed : mob.locX() == distance ? "tp" : "none");
    }

    @Test
    void temptSearchRunsOncePerCooldown() throws Exception {
        config("animals: {tempt: {range: 10.0, cooldown: 3, event: true}}", "");
        spawn(Cow.class, 0);
        ((CraftPlayer) spawn(Player.class, 5)).getHandle().mainHand = new ItemStack(Items.WHEAT);
        enable();
        for (int tick = 0; tick < 9; tick++) {
            server.tick();
        }
        assertEquals(3, events.size());
    }

    @ParameterizedTest
    @CsvSource({"false, true, 3, 1, 1", "true, true, 3, 0, 0", "false, false, 3, 1, 0", "false, true, 20, 0, 0"})
    void breedGivesBabyAtParent(boolean cancelled, String mobLoot, double distance, long babies, long orbs) throws Exception {
        config("animals: {breed: {range: 8.0}}", "");
        Cow cow = spawn(Cow.class, 0);
        EntityAnimal partner = (EntityAnimal) h(spawn(Cow.class, distance));
        ((EntityAnimal) h(cow)).loveTicks = partner.loveTicks = 600;
        handle.getGameRules().get(GameRules.DO_MOB_LOOT).setValue(mobLoot);
        cancel = cancelled;
        enable();
        server.tick();
        assertEquals(List.of(2 + babies, orbs, babies == 0), List.of(world.getEntities().stream().filter(Cow.class::isInstance).count(),
                handle.entities.stream().filter(EntityExperienceOrb.class::isInstance).count(), partner.isInLove()));
        if (babies > 0) {
            EntityBreedEvent event = (EntityBreedEvent) events.get(0);
            assertTrue(event.getMother() == cow && ((EntityAgeable) h(event.getEntity())).isBaby() && event.getEntity().getLocation().getX() == 0);
        }
    }

    @Test
    void vehiclesTunedOnceAndChestCartRemoved() throws Exception {
        config("", "boat: {silent: true, max_speed: 8.0, remove_chest: true}, minecart: {silent: true, max_speed: 4.0}");
        CraftBoat boat = (CraftBoat) spawn(Boat.class, 1);
        CraftMinecart cart = (CraftMinecart) spawn(Minecart.class, 2);
        CraftMinecartChest chest = (CraftMinecartChest) spawn(StorageMinecart.class, 3);
        chest.getHandle().items.add(new ItemStack(Items.APPLE));
        enable();
        boat.getHandle().maxSpeed = 1.0;
        CraftBoat later = (CraftBoat) spawn(Boat.class, 4);
        load();
        assertTrue(cart.isSilent() && later.isSilent() && later.hasMetadata("LagFixer") && chest.getHandle().items.isEmpty() && !chest.isValid());
        assertEquals(List.of(1.0, 0.4, 0.2), List.of(boat.getHandle().maxSpeed, later.getHandle().maxSpeed, cart.getHandle().maxSpeed));
    }

    @Test
    void viewDistanceSetInAllWorldsAndRestored() {
        server.viewDistance = 12;
        CraftWorld nether = new CraftWorld("nether");
        server.addWorld(nether);
        enable();
        support.setDistance(5, 0);
        support.setDistance(0, 0);
        assertEquals(List.of(12, 5, 5), List.of(support.getViewDistance(), handle.getChunkProvider().viewDistance,
                nether.getHandle().getChunkProvider().viewDistance));
        support.setDefaultDistance();
        assertEquals(12, nether.getHandle().getChunkProvider().viewDistance);
    }

    @Test
    void itemTagsOnlyOnItemsWithMeta() {
        enable();
        var stone = new org.bukkit.inventory.ItemStack(Material.STONE);
        var air = new org.bukkit.inventory.ItemStack(Material.AIR);
        assertSame(air, support.setNBTValue(air, "key", "value"));
        assertSame(stone, support.setNBTValue(stone, "key", "value"));
        assertEquals(Arrays.asList(true, false, false, "value", null, null), Arrays.asList(support.hasNBTValue(stone, "key"),
                support.hasNBTValue(stone, "x"), support.hasNBTValue(air, "key"), support.getNBTValue(stone, "key"),
                support.getNBTValue(stone, "x"), support.getNBTValue(air, "key")));
    }

    @Test
    void tickSpeedLimitsPingAndTps() {
        enable();
        GameRules.GameRuleValue tickSpeed = handle.getGameRules().get(GameRules.RANDOM_TICK_SPEED);
        support.setRandomTickSpeed(world, false);
        assertEquals("0", tickSpeed.value);
        support.setRandomTickSpeed(world, true);
        support.setSpawnLimits(world, 1, 2, 3, 4, 5, 6, 7);
        assertEquals(0, support.averagePing());
        ((CraftPlayer) spawn(Player.class, 1)).getHandle().ping = 50;
        ((CraftPlayer) spawn(Player.class, 2)).getHandle().ping = 101;
        server.getServer().recentTps[2] = 17.0;
        assertEquals(List.of("3", 1, 2, 3, -1, 7, 75, 17.0), List.of(tickSpeed.value, world.getSpawnLimit(SpawnCategory.MONSTER),
                world.getSpawnLimit(SpawnCategory.ANIMAL), world.getSpawnLimit(SpawnCategory.WATER_ANIMAL),
                world.getSpawnLimit(SpawnCategory.WATER_AMBIENT), world.getSpawnLimit(SpawnCategory.AMBIENT), support.averagePing(), support.getTps(2)));
    }

    @Test
    void entityAiOffAndOn() {
        enable();
        Cow cow = spawn(Cow.class, 1);
        h(cow).setSilent(true);
        support.setEntityAi(cow, true);
        assertTrue(cow.isSilent());
        support.setEntityAi(cow, false);
        assertTrue(!cow.hasAI() && cow.isSilent() && cow.isCollidable());
        support.setEntityAi(cow, true);
        assertTrue(cow.hasAI() && !cow.isSilent() && !cow.isCollidable());
    }

    @Test
    void chunkLoadCountsAndSortsEntities() throws Exception {
        enable();
        CraftChunk chunk = (CraftChunk) world.getChunkAt(0, 0);
        chunk.getHandle().tileEntities.put(1L, "chest");
        Set<Entity> living = Set.of(spawn(Cow.class, 1), spawn(Player.class, 2));
        spawn(Boat.class, 5);
        spawn(Cow.class, 40);
        assertEquals(0, support.getTileEntitiesCount(chunk));
        load();
        assertEquals(living, SupportManager.getInstance().getCreatureSet(world));
        assertEquals(1, support.getTileEntitiesCount(chunk));
    }
}

class Idle extends PathfinderGoal {
    @Override
    public boolean a() {
        return true;
    }
}
