/*
 * Replaces the AI of creatures with a cut-down set of pathfinder goals chosen by the module's
 * configuration section. The constructor reads every setting once into final fields. setCustomAi
 * edits the goal sets of each mob through a reflected private field of PathfinderGoalSelector,
 * then installs the nested tempt and breed goals. Those goals read the outer instance's tempt and
 * breed settings. A never-running marker goal at priority -1 in the target selector records that a
 * mob was processed, so later calls on that mob do nothing.
 */
package xyz.pelmetia.lagfixer.nms.v1_16_R3;

import com.google.common.collect.ImmutableSet;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_16_R3.EntityAnimal;
import net.minecraft.server.v1_16_R3.EntityCreature;
import net.minecraft.server.v1_16_R3.EntityHuman;
import net.minecraft.server.v1_16_R3.Item;
import net.minecraft.server.v1_16_R3.Items;
import net.minecraft.server.v1_16_R3.PathfinderGoal;
import net.minecraft.server.v1_16_R3.PathfinderGoalBreed;
import net.minecraft.server.v1_16_R3.PathfinderGoalSelector;
import net.minecraft.server.v1_16_R3.PathfinderGoalTempt;
import net.minecraft.server.v1_16_R3.PathfinderGoalWrapped;
import net.minecraft.server.v1_16_R3.PathfinderTargetCondition;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_16_R3.event.CraftEventFactory;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

import xyz.pelmetia.lagfixer.modules.CustomAiModule;
import xyz.pelmetia.lagfixer.utils.ReflectionUtils;

public class CustomAi extends CustomAiModule.NMS {
    private final PathfinderGoal optimized;
    private final boolean collides;
    private final boolean silent;
    /**
     * Only one of the three modes is applied per mob, checked in the order A, B, then C.
     */
    private final boolean typeAenabled;
    private final boolean typeBenabled;
    private final boolean typeCenabled;
    /**
     * Entries are matched as substrings of goal class simple names, not as whole names.
     */
    private final Set<String> blacklistSet;
    private final Set<String> whitelistSet;
    private final PathfinderTargetCondition temptTargeting;
    private final PathfinderTargetCondition breedTargeting;
    private final double temptSpeed;
    private final double breedSpeed;
    private final int temptCooldown;
    private final boolean temptTriggerBothHands;
    private final boolean temptEvent;
    private final boolean temptTeleport;
    private final boolean breedEvent;
    private final boolean breedTeleport;
    private final Field goalsField;

    public CustomAi(CustomAiModule module) {
        super(module);

        // Marker goal that never runs; its presence at priority -1 flags an already processed mob
        this.optimized = new PathfinderGoal() {
            @Override
            public boolean a() {
                return false;
            }
        };

        ConfigurationSection section = getModule().getSection();

        this.collides = section.getBoolean("collides");
        this.silent = section.getBoolean("silent");
        this.typeAenabled = section.getBoolean("pathfinder.typeA.enabled");
        this.typeBenabled = section.getBoolean("pathfinder.typeB.enabled");
        this.typeCenabled = section.getBoolean("pathfinder.typeC.enabled");

        this.whitelistSet = ImmutableSet.copyOf(section.getStringList("pathfinder.typeA.whitelist"));
        this.blacklistSet = ImmutableSet.copyOf(section.getStringList("pathfinder.typeB.blacklist"));

        // Both conditions take their range from "<key>.range" through targetingConditions; the
        // tempt one chains d() and c() on top, the breed one only c().
        this.temptTargeting = targetingConditions(section, "animals.tempt").d().c();
        this.breedTargeting = targetingConditions(section, "animals.breed").c();

        this.temptSpeed = section.getDouble("animals.tempt.speed");
        this.breedSpeed = section.getDouble("animals.breed.speed");
        this.temptCooldown = section.getInt("animals.tempt.cooldown");
        this.temptTriggerBothHands = section.getBoolean("animals.tempt.trigger_two_hands");
        this.temptEvent = section.getBoolean("animals.tempt.event");
        this.temptTeleport = section.getBoolean("animals.tempt.teleport");
        this.breedEvent = section.getBoolean("animals.breed.event");
        this.breedTeleport = section.getBoolean("animals.breed.teleport");

        // The same field lookup is used to reach the goal sets of both goalSelector and
        // targetSelector.
        this.goalsField = ReflectionUtils.getPrivateField(PathfinderGoalSelector.class, Set.class);

    }

    /**
     * Every goal of the selector, from its private Set: d() lists only the running ones.
     */
    @SuppressWarnings("unchecked")
    private Set<PathfinderGoalWrapped> allGoals(PathfinderGoalSelector selector) {
        try {
            return (Set<PathfinderGoalWrapped>) goalsField.get(selector);
        } catch (IllegalAccessException ex) {
            getModule().getPlugin().printError(ex);
            // Returning an empty set on failure means the marker check finds nothing, so setup
            // still proceeds.
            return Set.of();
        }
    }

    private PathfinderTargetCondition targetingConditions(ConfigurationSection section, String key) {
        return new PathfinderTargetCondition().a(section.getDouble(key + ".range")).a().b();
    }

    @Override
    public void setCustomAi(Entity ent, boolean init) {
        // Only Bukkit creature wrappers have an EntityCreature handle; every other entity is
        // ignored.
        if (!(ent instanceof CraftCreature)) return;

        EntityCreature mob = ((CraftCreature) ent).getHandle();

        // Skip mobs whose target selector already has an entry reporting -1 from h(), among all its
        // goals as the marker never runs; the marker is added only after this check, so repeated
        // calls leave a mob as first set up.
        if (allGoals(mob.targetSelector).stream().anyMatch(goal -> goal.h() == -1)) return;

        mob.collides = collides;
        mob.setSilent(silent);
        // The marker is added before the goal edits below, so if reflection fails there the mob
        // still counts as processed and is not retried.
        mob.targetSelector.a(-1, optimized);

        try {
            // The selector's own set is modified in place, so every removal and addition below
            // changes the live AI.
            Set<PathfinderGoalWrapped> goals = (Set<PathfinderGoalWrapped>) goalsField.get(mob.goalSelector);
            // Mode A keeps only goals whose class name contains '$' (nested or anonymous classes)
            // or whose simple name contains a whitelist entry. For example, whitelist ["Float"]
            // keeps PathfinderGoalFloat and drops PathfinderGoalRandomStroll.
            if (typeAenabled) goals.removeIf(goal -> !goal.j().getClass().getName().contains("$") && whitelistSet.stream().noneMatch(entry -> goal.j().getClass().getSimpleName().contains(entry)));
            else if (typeBenabled) goals.removeIf(goal -> blacklistSet.stream().anyMatch(entry -> goal.j().getClass().getSimpleName().contains(entry)));
            else if (typeCenabled) goals.clear();

            // This runs after whichever mode was applied, even after mode C cleared all goals.
            // Only the exact vanilla breed class is removed; subclasses remain.
            if (mob instanceof EntityAnimal) {
                goals.removeIf(goal -> goal.j().getClass().equals(PathfinderGoalBreed.class));
                goals.add(new PathfinderGoalWrapped(0, new OptimizedBreedGoal((EntityAnimal) mob)));
            }

            // Cow and Sheep share wheat, and Chicken and Parrot share seeds. Creatures not listed
            // here keep their existing tempt goals.
            Item item = ent instanceof Villager ? Items.EMERALD :
                    ent instanceof Horse ? Items.APPLE :
                    ent instanceof Pig ? Items.CARROT :
                    ent instanceof Cow || ent instanceof Sheep ? Items.WHEAT :
                    ent instanceof Chicken || ent instanceof Parrot ? Items.WHEAT_SEEDS : null;

            if (item != null) {
                goals.removeIf(goal -> goal.j().getClass().equals(PathfinderGoalTempt.class));
                // The tempt goal gets priority 1, one below the breed goal at 0.
                goals.add(new PathfinderGoalWrapped(1, new OptimizedTemptGoal(mob, item)));
            }

        } catch (IllegalAccessException ex) {
            getModule().getPlugin().printError(ex);
        }
    }

    /**
     * Instead of tracking a player every tick, this goal rescans for a player at most once per
     * cooldown period.
     */
    public class OptimizedTemptGoal extends PathfinderGoal {
        private final EntityCreature mob;
        private final PathfinderTargetCondition targetingConditions;
        private final Item item;

        private int cooldown = 0;

        public OptimizedTemptGoal(EntityCreature mob, Item item) {
            this.mob = mob;
            this.item = item;
            a(EnumSet.of(Type.MOVE));
            this.targetingConditions = temptTargeting.a();
        }

        @Override
        public boolean a() {
            // Counts down on every check and allows a run once the counter reaches zero. With
            // temptCooldown 20, the 20 checks after a run return false and the 21st returns true.
            return cooldown-- <= 0;
        }

        @Override
        public void e() {
            // The cooldown is reset before any early return, so a failed scan or a cancelled event
            // still waits the full period.
            cooldown = temptCooldown;

            EntityHuman player = mob.world.a(this.targetingConditions, this.mob);

            // With trigger_two_hands off, only the main hand counts.
            if (player != null && (temptTriggerBothHands ? (player.getItemInMainHand().getItem() == this.item || player.getItemInOffHand().getItem() == this.item) : player.getItemInMainHand().getItem() == this.item)) {

                if (temptEvent) {
                    EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(mob, player, EntityTargetEvent.TargetReason.TEMPT);
                    if (event.isCancelled()) return;
                }

                // Teleport mode takes precedence at any distance. Without it, navigation stops
                // once h(player) is below 6.25 and otherwise heads for the player. Animals use the
                // configured speed; other creatures, such as villagers, use a fixed 0.35.
                if (mob.h(player) < 6.25 && !temptTeleport) mob.getNavigation().o();
                else if (temptTeleport) {
                    mob.safeTeleport(player.locX(), player.locY(), player.locZ(), false, PlayerTeleportEvent.TeleportCause.PLUGIN);
                } else {
                    mob.getNavigation().a(player, mob instanceof EntityAnimal ? temptSpeed : 0.35);
                }
            }
        }
    }

    /**
     * Replaces vanilla breeding: an animal in love finds the nearest acceptable partner and goes
     * to it.
     */
    public class OptimizedBreedGoal extends PathfinderGoal {
        protected final EntityAnimal animal;
        protected EntityAnimal partner;

        public OptimizedBreedGoal(EntityAnimal animal) {
            this.animal = animal;
            a(EnumSet.of(Type.MOVE));
        }

        @Override
        public boolean a() {
            // The partner found here is stored in the field that b() and e() later read without a
            // null check.
            if (!(this.animal.isInLove() && (this.partner = getFreePartner()) != null)) return false;

            if (breedEvent) {
                // The event fires once a partner is found, with that partner as the target.
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(animal, this.partner, EntityTargetEvent.TargetReason.CUSTOM);
                if (event.isCancelled()) return false;
            }
            return true;
        }

        @Override
        public boolean b() {
            // The goal continues only while the partner is alive and still in love, regardless of
            // this animal's own state.
            return partner.isAlive() && partner.isInLove();
        }

        @Override
        public void e() {

            // Runs every tick while the goal is active, so teleport mode moves the animal onto the
            // partner each tick.
            if (breedTeleport) animal.safeTeleport(partner.locX(), partner.locY(), partner.locZ(), false, PlayerTeleportEvent.TeleportCause.PLUGIN);
            else animal.getNavigation().a(partner, breedSpeed);

            animal.a(animal.world.getMinecraftWorld(), partner);
        }

        private EntityAnimal getFreePartner() {

            // The search covers the animal's runtime class within its bounding box grown by 8
            // blocks, filtered by breedTargeting.
            List<? extends EntityAnimal> nearbyEntities = animal.world.a(animal.getClass(), breedTargeting, this.animal, this.animal.getBoundingBox().g(8.0D));

            // Candidates that animal.mate rejects are dropped, and the one with the smallest h()
            // value is chosen; null when none remain.
            return nearbyEntities.isEmpty() ? null :
                    nearbyEntities.stream()
                            .filter(animal::mate)
                            .min(Comparator.comparingDouble(animal::h))
                            .orElse(null);
        }
    }
}
