/*
 * Changes the goals of creature entities once per entity, driven by the module's configuration
 * section. setCustomAi marks an entity by adding a goal that never starts to its target selector.
 * It then edits the goal selector's private Set through reflection, filtering goals by one of
 * three modes, and for some animal types it replaces the stock breed and tempt goals with the two
 * inner goals. Those inner goals read the outer instance's config fields.
 */
package xyz.pelmetia.lagfixer.nms.v1_15_R1;

import com.google.common.collect.ImmutableSet;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_15_R1.CriterionTriggers;
import net.minecraft.server.v1_15_R1.EntityAgeable;
import net.minecraft.server.v1_15_R1.EntityAnimal;
import net.minecraft.server.v1_15_R1.EntityCreature;
import net.minecraft.server.v1_15_R1.EntityExperienceOrb;
import net.minecraft.server.v1_15_R1.EntityHuman;
import net.minecraft.server.v1_15_R1.EntityPlayer;
import net.minecraft.server.v1_15_R1.EntityTameableAnimal;
import net.minecraft.server.v1_15_R1.GameRules;
import net.minecraft.server.v1_15_R1.Item;
import net.minecraft.server.v1_15_R1.Items;
import net.minecraft.server.v1_15_R1.PathfinderGoal;
import net.minecraft.server.v1_15_R1.PathfinderGoalBreed;
import net.minecraft.server.v1_15_R1.PathfinderGoalSelector;
import net.minecraft.server.v1_15_R1.PathfinderGoalTempt;
import net.minecraft.server.v1_15_R1.PathfinderGoalWrapped;
import net.minecraft.server.v1_15_R1.PathfinderTargetCondition;
import net.minecraft.server.v1_15_R1.StatisticList;
import net.minecraft.server.v1_15_R1.World;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_15_R1.event.CraftEventFactory;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

import xyz.pelmetia.lagfixer.modules.CustomAiModule;
import xyz.pelmetia.lagfixer.utils.ReflectionUtils;

public class CustomAi extends CustomAiModule.NMS {

    /**
     * Marker goal whose a() always returns false. This one shared instance is added with -1 to
     * each processed entity's target selector, and the check at the top of setCustomAi relies on
     * that -1.
     */
    private final PathfinderGoal optimized = new PathfinderGoal() {
        @Override
        public boolean a() {
            return false;
        }
    };

    private final boolean collides;
    private final boolean silent;

    private final boolean typeAenabled;
    private final boolean typeBenabled;
    private final boolean typeCenabled;

    /**
     * Config lists are copied into immutable sets. An entry matches when it is a substring of a
     * goal's simple class name.
     */
    private final Set<String> blacklistSet;
    private final Set<String> whitelistSet;
    private final PathfinderTargetCondition temptTargeting;
    private final PathfinderTargetCondition breedTargeting;

    private final double temptSpeed;
    private final double breedSpeed;
    /**
     * After each e(), OptimizedTemptGoal's a() returns false for this many calls.
     */
    private final int temptCooldown;

    private final boolean temptTriggerBothHands;

    private final boolean temptEvent;
    private final boolean temptTeleport;

    private final boolean breedEvent;
    private final boolean breedTeleport;

    /**
     * Found once by type on PathfinderGoalSelector and used for both the goal and the target
     * selector.
     */
    private final Field goalsField;

    public CustomAi(CustomAiModule module) {
        super(module);

        ConfigurationSection section = getModule().getSection();

        this.collides = section.getBoolean("collides");
        this.silent = section.getBoolean("silent");

        this.typeAenabled = section.getBoolean("pathfinder.typeA.enabled");
        this.typeBenabled = section.getBoolean("pathfinder.typeB.enabled");
        this.typeCenabled = section.getBoolean("pathfinder.typeC.enabled");

        this.whitelistSet = ImmutableSet.copyOf(section.getStringList("pathfinder.typeA.whitelist"));
        this.blacklistSet = ImmutableSet.copyOf(section.getStringList("pathfinder.typeB.blacklist"));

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

        this.goalsField = ReflectionUtils.getPrivateField(PathfinderGoalSelector.class, Set.class);
    }

    /**
     * Every goal of the selector, from its private Set: c() lists only the running ones.
     */
    @SuppressWarnings("unchecked")
    private Set<PathfinderGoalWrapped> allGoals(PathfinderGoalSelector selector) {
        // If reflection fails, the error is printed and an empty set is returned. The noneMatch
        // check in setCustomAi is then true, so the entity is handled as unmarked.
        try {
            return (Set<PathfinderGoalWrapped>) goalsField.get(selector);
        } catch (IllegalAccessException ex) {
            getModule().getPlugin().printError(ex);
            return Set.of();
        }
    }

    private PathfinderTargetCondition targetingConditions(ConfigurationSection section, String key) {
        return new PathfinderTargetCondition().a(section.getDouble(key + ".range")).a().b();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setCustomAi(Entity ent, boolean init) {
        if (ent instanceof CraftCreature) {
            EntityCreature mob = ((CraftCreature) ent).getHandle();
            // A target goal with priority -1 marks an entity that was already processed. The marker
            // never runs, so it is looked for among all goals.
            if (allGoals(mob.targetSelector).stream().noneMatch(pgw -> pgw.h() == -1)) {
                mob.collides = collides;
                mob.setSilent(silent);
                // The marker goes in before the goal editing, so the entity stays marked even if
                // the reflective access below fails.
                mob.targetSelector.a(-1, optimized);
                try {
                    // Edits the live Set directly, so removals and additions bypass the selector's
                    // own methods.
                    Set<PathfinderGoalWrapped> goals = (Set<PathfinderGoalWrapped>) goalsField.get(mob.goalSelector);
                    // Only the first enabled mode is applied, in the order A, B, C.
                    if (typeAenabled) {
                        // Type A keeps a goal when the class name of pgw.j() contains "$" (nested
                        // or anonymous classes) or its simple name contains a whitelist entry.
                        // With whitelist [Float], PathfinderGoalFloat stays and
                        // PathfinderGoalRandomStroll goes. An empty whitelist removes every goal
                        // whose class has no "$".
                        goals.removeIf(pgw -> !pgw.j().getClass().getName().contains("$") && whitelistSet.stream().noneMatch(str -> pgw.j().getClass().getSimpleName().contains(str)));
                    } else if (typeBenabled) {
                        // An empty blacklist removes nothing.
                        goals.removeIf(pgw -> blacklistSet.stream().anyMatch(str -> pgw.j().getClass().getSimpleName().contains(str)));
                    } else if (typeCenabled) {
                        goals.clear();
                    }
                    // Replacement goals are added after the mode filtering, so they survive even
                    // type C's clear. Only goals of exactly class PathfinderGoalBreed are removed;
                    // subclasses stay.
                    if (mob instanceof EntityAnimal) {
                        goals.removeIf(pgw -> pgw.j().getClass().equals(PathfinderGoalBreed.class));
                        goals.add(new PathfinderGoalWrapped(0, new OptimizedBreedGoal((EntityAnimal) mob)));
                    }
                    // If the Bukkit type is not listed, item is null and the entity's tempt goals
                    // stay as they are.
                    Item item =
                            ent instanceof Villager ? Items.EMERALD :
                                    ent instanceof Horse ? Items.APPLE :
                                            ent instanceof Pig ? Items.CARROT :
                                                    ent instanceof Cow || ent instanceof Sheep ? Items.WHEAT :
                                                            ent instanceof Chicken || ent instanceof Parrot ? Items.WHEAT_SEEDS :
                                                                    null;

                    if (item != null) {
                        goals.removeIf(pgw -> pgw.j().getClass().equals(PathfinderGoalTempt.class));
                        // A villager is not an EntityAnimal, so it gets this tempt goal but no
                        // breed goal, and its e() uses speed 0.35.
                        goals.add(new PathfinderGoalWrapped(1, new OptimizedTemptGoal(mob, item)));
                    }
                } catch (IllegalAccessException ex) {
                    getModule().getPlugin().printError(ex);
                }
            }
        }
    }

    public class OptimizedTemptGoal extends PathfinderGoal {
        private final EntityCreature mob;
        private final PathfinderTargetCondition targetingConditions;
        private final Item item;
        private int cooldown = 0;

        public OptimizedTemptGoal(EntityCreature mob, Item item) {
            this.mob = mob;
            this.item = item;
            a(EnumSet.of(Type.MOVE));
            targetingConditions = temptTargeting.a();
        }

        @Override
        public boolean a() {
            // Post-decrement, so this is true when cooldown was 0 or below. With temptCooldown 20,
            // the 20 calls after e() return false and the 21st returns true. A new goal returns
            // true on its first call.
            return cooldown-- <= 0;
        }

        @Override
        public void e() {
            // Reset before any check, so a call that finds no player, a wrong item or a cancelled
            // event still waits the full cooldown.
            cooldown = temptCooldown;
            EntityHuman player = mob.world.a(targetingConditions, mob);
            if (player != null) {
                if (temptTriggerBothHands ? player.getItemInMainHand().getItem() == item || player.getItemInOffHand().getItem() == item : player.getItemInMainHand().getItem() == item) {
                    if (temptEvent) {
                        EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(mob, player, EntityTargetEvent.TargetReason.TEMPT);
                        if (event.isCancelled()) {
                            return;
                        }
                    }
                    // With teleport on, this branch is never taken and the mob always teleports to
                    // the player.
                    if (mob.h(player) < 6.25 && !temptTeleport) {
                        mob.getNavigation().o();
                    } else {
                        if (temptTeleport) {
                            mob.teleportAndSync(player.locX(), player.locY(), player.locZ());
                        } else {
                            mob.getNavigation().a(player, mob instanceof EntityAnimal ? temptSpeed : 0.35);
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds a partner of the same class, moves or teleports to it, and spawns the child within one
     * e() call.
     */
    public class OptimizedBreedGoal extends PathfinderGoal {
        protected final EntityAnimal animal;
        protected EntityAnimal partner;

        public OptimizedBreedGoal(EntityAnimal breeder) {
            animal = breeder;
            a(EnumSet.of(Type.MOVE));
        }

        @Override
        public boolean a() {
            if (!animal.isInLove()) {
                return false;
            } else {
                // The partner is searched again on each call while the animal is in love. The
                // result is true only when a partner is found and the event, if on, is not cancelled.
                partner = getFreePartner();
                if (partner != null && breedEvent) {
                    EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(animal, partner, EntityTargetEvent.TargetReason.CUSTOM);
                    if (event.isCancelled()) {
                        return false;
                    }
                }
                return partner != null;
            }
        }

        @Override
        public boolean b() {
            // partner is not null-checked here; a() sets it non-null whenever it returns true.
            return partner.isAlive() && partner.isInLove();
        }

        @Override
        public void e() {
            // Movement is only started here. The child is created in the same call, whatever the
            // distance between the two animals.
            if (breedTeleport) {
                animal.teleportAndSync(partner.locX(), partner.locY(), partner.locZ());
            } else {
                animal.getNavigation().a(partner, breedSpeed);
            }
            EntityAgeable child = animal.createChild(partner);
            if (child != null) {
                if (child instanceof EntityTameableAnimal && ((EntityTameableAnimal) child).isTamed()) {
                    child.persistent = true;
                }
                // The breed cause comes from this animal first, then from the partner. If it stays
                // null, the statistic and criterion are skipped.
                EntityPlayer player = animal.getBreedCause();
                if (player == null && partner.getBreedCause() != null) {
                    player = partner.getBreedCause();
                }
                // The offered experience is 1 to 7. If the event is cancelled, the method returns
                // before love and ages are reset, so a() can pick a partner again.
                EntityBreedEvent event = CraftEventFactory.callEntityBreedEvent(child, animal, partner, player, animal.breedItem, animal.getRandom().nextInt(7) + 1);
                if (event.isCancelled()) {
                    return;
                }
                if (player != null) {
                    player.a(StatisticList.ANIMALS_BRED);
                    CriterionTriggers.o.a(player, animal, partner, child);
                }

                animal.setAgeRaw(6000);
                animal.resetLove();
                partner.setAgeRaw(6000);
                partner.resetLove();

                child.setAgeRaw(-24000);
                child.setPositionRotation(animal.locX(), animal.locY(), animal.locZ(), 0.0F, 0.0F);
                World world = animal.getWorld();
                world.addEntity(child, CreatureSpawnEvent.SpawnReason.BREEDING);
                world.broadcastEntityEffect(animal, (byte) 18);
                // The event's experience value is used. No orb appears for 0 or below, or when
                // DO_MOB_LOOT is off.
                int experience = event.getExperience();
                if (world.getGameRules().getBoolean(GameRules.DO_MOB_LOOT) && experience > 0) {
                    world.addEntity(new EntityExperienceOrb(world, animal.locX(), animal.locY(), animal.locZ(), experience));
                }
            }
        }

        private EntityAnimal getFreePartner() {
            // Searches only the animal's exact runtime class, within the box given by g(8.0D).
            List<? extends EntityAnimal> nearbyEntities = animal.world.a(this.animal.getClass(), breedTargeting, this.animal, this.animal.getBoundingBox().g(8.0D));
            // Keeps candidates accepted by animal.mate and returns the one with the lowest
            // animal.h value, or null if none remain.
            return nearbyEntities.isEmpty() ? null : nearbyEntities.stream().filter(animal::mate).min(Comparator.comparingDouble(animal::h)).orElse(null);
        }
    }

}
