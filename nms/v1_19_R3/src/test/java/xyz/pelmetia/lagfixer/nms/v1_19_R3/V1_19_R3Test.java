/*
 * Drives the plugin's custom AI and custom vehicle modules against this version's CraftServer and
 * checks the entity state they leave. enable writes a YAML config into a temporary plugins folder,
 * starts a new plugin instance with this object as its listener, then runs the given number of
 * ticks. The listener cancels any target event whose target is non-null. Several tests enable
 * twice with one config to show that entities already processed are left alone.
 */
package xyz.pelmetia.lagfixer.nms.v1_19_R3;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.mobchip.Wander;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_19_R3.CraftServer;
import org.bukkit.craftbukkit.v1_19_R3.entity.CraftEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import xyz.pelmetia.lagfixer.LagFixer;

public class V1_19_R3Test implements Listener {
    /**
     * Leaves the custom_ai brace open, so each caller appends more keys and the closing braces;
     * tempts, for example, closes tempt, animals and custom_ai with }}}.
     */
    static final String AI = "custom_ai: {enabled: true, worlds: [world], ";
    @TempDir
    Path dir;
    CraftServer server = new CraftServer();

    @EventHandler
    public void cancel(EntityTargetLivingEntityEvent event) {
        // Null targets pass, so only acquiring a target is blocked; rows with event: true expect
        // no following or breeding, which matches this cancel.
        event.setCancelled(event.getTarget() != null);
    }

    @SuppressWarnings("unchecked")
    <T> T spawn(String type, double x) throws Exception {
        var world = server.getWorld("world");
        // Resolves the Bukkit interface from its simple name, so Cow becomes
        // org.bukkit.entity.Cow, spawns it at (x, 64, 0) and unwraps the handle; T comes from the
        // caller's variable, so a wrong type fails at that assignment.
        return (T) ((CraftEntity) world.spawn(new Location(world, x, 64, 0), (Class) Class.forName("org.bukkit.entity." + type))).getHandle();
    }

    void enable(String config, int ticks) throws Exception {
        Files.writeString(Files.createDirectories(dir.resolve("LagFixer")).resolve("config.yml"), config);
        server.pluginsFolder = dir.toFile();
        Bukkit.setServer(server);
        var plugin = new LagFixer();
        var manager = server.getPluginManager();
        manager.registerEvents(this, plugin);
        manager.enablePlugin(plugin);
        tick(ticks);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {"animals: {breed: {enabled: true}, panic: {enabled: true}}|Tempt3 Wander4 OptimizedBreedGoal0 OptimizedPanicGoal2",
        "pathfinder: {typeA: {enabled: true, whitelist: [Pan]}}|Panic1 Wander4",
        "pathfinder: {mobchip: true, typeB: {enabled: true, blacklist: [Panic, Wander]}}|Breed2 Tempt3 Wander4",
        "pathfinder: {mobchip: true, typeC: {enabled: true}}|Wander4", "pathfinder: {typeC: {enabled: true}}|''"})
    void trimsTheAiOnce(String option, String kept) throws Exception {
        EntityCreature cow = spawn("Cow", 0);
        cow.bN.a(4, new Wander());
        var config = AI + "collides: false, silent: true, " + option + "}";
        enable(config, 0);
        assertTrue(cow.isSilent() && !cow.collides);
        // Resetting collides and enabling again with the same config shows the cow is not
        // processed a second time.
        cow.collides = true;
        enable(config, 0);
        assertTrue(cow.collides);
        // Each entry is the simple class name without the PathfinderGoal prefix followed by i(),
        // so PathfinderGoalTempt with 3 gives Tempt3.
        assertEquals(kept, String.join(" ", cow.bN.b().stream()
                .map(goal -> goal.k().getClass().getSimpleName().replace("PathfinderGoal", "") + goal.i()).toList()));
    }

    @ParameterizedTest
    @CsvSource({"Villager,nH,5,'',player 0.35 0", "Horse,nB,5,'',player 1.25 0", "Pig,th,5,'',player 1.25 0",
        "Cow,oE,5,'',player 1.25 0", "Sheep,oE,5,'',player 1.25 0", "Chicken,oD,5,'',player 1.25 0", "Parrot,oD,5,'',player 1.25 0",
        "Cow,oE,5,trigger_two_hands: true,player 1.25 0", "Cow,oE,5,trigger_two_hands: false,kept 0", "Cow,oE,15,'',kept 0",
        "Cow,oE,5,event: true,kept 0", "Cow,oE,2,'',stopped 0", "Cow,oE,2,teleport: true,kept 2"})
    void tempts(String type, String item, double x, String option, String result) throws Exception {
        EntityCreature mob = spawn(type, 0);
        EntityLiving player = spawn("Player", x);
        // Options that mention hands put the item in slot 1, and all others put it in slot 0.
        player.hands[option.contains("hands") ? 1 : 0] = new ItemStack((Item) Items.class.getField(item).get(null));
        // Prior navigation state, so rows the tempt leaves alone can report kept through a
        // non-null pos.
        mob.G().a(0, 0, 9, 1);
        enable(AI + "animals: {tempt: {enabled: true, range: 10, speed: 1.25, cooldown: 3, " + option + "}}}", 1);
        var nav = mob.G();
        assertEquals(result, (nav.target == player ? "player " + nav.speed : nav.pos != null ? "kept" : "stopped") + " " + (int) mob.dl());
        var target = nav.target;
        nav.n();
        // With cooldown: 3 the target stays null for three ticks and returns on the fourth; rows
        // that never had a target just compare null with null.
        tick(3);
        assertNull(nav.target);
        tick(1);
        assertSame(target, nav.target);
    }

    @ParameterizedTest
    @CsvSource({"Cow,3,true,'',0 3 0", "Cow,3,true,teleport: true,3 3 3", "Cow,3,true,event: true,0 3", "Cow,6,true,'',0 6",
        "Pig,3,true,'',0 3", "Cow,3,false,'',0 3"})
    void breeds(String type, double x, boolean love, String option, String entities) throws Exception {
        EntityAnimal cow = spawn("Cow", 0);
        EntityAnimal partner = spawn(type, x);
        cow.inLove = true;
        partner.inLove = love;
        enable(AI + "animals: {tempt: {enabled: true}, breed: {enabled: true, range: 4, " + option + "}}}", 1);
        assertEquals(entities, String.join(" ", cow.H.entities.stream().map(ent -> (int) ent.dl() + "").toList()));
    }

    @Test
    void panicsAway() throws Exception {
        EntityCreature cow = spawn("Cow", 0);
        EntityLiving player = spawn("Player", 3);
        cow.lastHurtByMob = player;
        enable(AI + "animals: {tempt: {enabled: true}, panic: {enabled: true, range: 8, speed: 1.5, cooldown: 3}}}", 1);
        assertTrue(cow.G().pos.c < 1e-9 && cow.G().speed == 1.5);
        player.b(20, 64, 0);
        cow.G().n();
        tick(1);
        player.b(3, 64, 0);
        // The player sits at 20, beyond range 8, for one tick; back at 3, pos stays null for three
        // ticks and returns on the fourth, in line with cooldown: 3.
        tick(3);
        assertNull(cow.G().pos);
        tick(1);
        assertNotNull(cow.G().pos);
    }

    @Test
    void tunesVehiclesOnce() throws Exception {
        var config = "custom_vehicles: {enabled: true, worlds: [world], boat: {collides: true, silent: true,"
                + " physics: true, max_speed: 8}, minecart: {remove_chest: true, culling: true, max_speed: 4}}";
        Entity boat = spawn("Boat", 0);
        Entity cart = spawn("Minecart", 2);
        EntityMinecartContainer chest = spawn("StorageMinecart", 4);
        chest.items.add(new ItemStack(Items.oE));
        enable(config, 0);
        // 0.4 and 0.2 are max_speed 8 and 4 each divided by 20, and both vehicles report
        // [LagFixer] from ag().
        assertEquals("[true, true, true, true, true, false, true, 0.4, [LagFixer]]", fields(boat));
        assertEquals("[false, false, false, false, false, true, false, 0.2, [LagFixer]]", fields(cart));
        assertTrue(chest.items.isEmpty() && !chest.bq());
        boat.d(false);
        // After d(false), a second enable must leave the boat not silent, so each vehicle is tuned
        // only once.
        enable(config, 0);
        assertFalse(boat.isSilent());
    }

    static String fields(Entity ent) throws Exception {
        // getField sees only public fields and throws NoSuchFieldException when maxSpeed is
        // absent.
        return List.of(ent.O, ent.P, ent.Q, ent.R, ent.isSilent(), ent.ae, ent.as, ent.getClass().getField("maxSpeed").get(ent), ent.ag()).toString();
    }
}
