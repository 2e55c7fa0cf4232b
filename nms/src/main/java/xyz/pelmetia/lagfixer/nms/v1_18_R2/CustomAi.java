/*
 * Rewrites the goal setup of creature mobs from one configuration section read once in the
 * constructor. setCustomAi returns early for mobs already marked in bR, then marks the mob and
 * sets collision and silence. While holding bQ's goal collection, it strips goals by mode A, B or
 * C and swaps the breed, panic and tempt goals for the inner classes. Those inner goals read the
 * outer instance's final settings, so they all share one configuration. Each pairs a check that
 * counts down a cooldown or finds a target with an action that moves the mob.
 */
package xyz.pelmetia.lagfixer.nms.v1_18_R2;

import com.google.common.collect.ImmutableSet;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.goal.PathfinderGoalBreed;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.animal.EntityChicken;
import net.minecraft.world.entity.animal.EntityCow;
import net.minecraft.world.entity.animal.EntityParrot;
import net.minecraft.world.entity.animal.EntityPig;
import net.minecraft.world.entity.animal.EntitySheep;
import net.minecraft.world.entity.animal.horse.EntityHorse;
import net.minecraft.world.entity.npc.EntityVillager;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3D;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_18_R2.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_18_R2.event.CraftEventFactory;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

import xyz.pelmetia.lagfixer.modules.CustomAiModule;

public class CustomAi extends CustomAiModule.NMS {

    // Never-running goal; its presence at Integer.MAX_VALUE marks a mob as already processed
    private static final PathfinderGoal optimized = new PathfinderGoal() {
        public boolean a() {
            return false;
        }
    };

    private final boolean collides, silent,
            mobchip,
            typeAenabled, typeBenabled, typeCenabled;
    /**
     * The whitelist is used only in mode A and the blacklist only in mode B; both are fixed at
     * construction.
     */
    private final ImmutableSet<String> blacklistSet, whitelistSet;
    private final PathfinderTargetCondition temptTargeting, breedTargeting;
    private final double temptSpeed, breedSpeed, panicSpeed, panicRange;
    private final int temptCooldown, panicCooldown;
    private final boolean temptTriggerBothHands, temptEvent, temptTeleport, temptEnabled,
            breedEvent, breedTeleport, breedEnabled,
            panicEnabled;

    public CustomAi(CustomAiModule module) {
        super(module);
        ConfigurationSection section = getModule().getSection();

        collides = section.getBoolean("collides");
        silent = section.getBoolean("silent");
        mobchip = section.getBoolean("pathfinder.mobchip");

        typeAenabled = section.getBoolean("pathfinder.typeA.enabled");
        typeBenabled = section.getBoolean("pathfinder.typeB.enabled");
        typeCenabled = section.getBoolean("pathfinder.typeC.enabled");

        whitelistSet = ImmutableSet.copyOf(section.getStringList("pathfinder.typeA.whitelist"));
        blacklistSet = ImmutableSet.copyOf(section.getStringList("pathfinder.typeB.blacklist"));

        temptEnabled = section.getBoolean("animals.tempt.enabled");
        temptTargeting = targetingConditions(section, "animals.tempt");
        temptSpeed = section.getDouble("animals.tempt.speed");
        temptCooldown = section.getInt("animals.tempt.cooldown");
        temptTriggerBothHands = section.getBoolean("animals.tempt.trigger_two_hands");
        temptEvent = section.getBoolean("animals.tempt.event");
        temptTeleport = section.getBoolean("animals.tempt.teleport");

        breedEnabled = section.getBoolean("animals.breed.enabled");
        breedTargeting = targetingConditions(section, "animals.breed");
        breedSpeed = section.getDouble("animals.breed.speed");
        breedEvent = section.getBoolean("animals.breed.event");
        breedTeleport = section.getBoolean("animals.breed.teleport");

        panicEnabled = section.getBoolean("animals.panic.enabled");
        panicCooldown = section.getInt("animals.panic.cooldown");
        panicSpeed = section.getDouble("animals.panic.speed");
        // Stored squared: a range of 10 becomes 100, which OptimizedPanicGoal.b compares directly
        // against mob.f(lastHurtByMob).
        panicRange = Math.pow(section.getDouble("animals.panic.range"), 2);
    }

    /**
     * Builds the condition from key + ".range", e.g. "animals.tempt.range"; tempt and breed each
     * get their own instance.
     */
    private PathfinderTargetCondition targetingConditions(ConfigurationSection section, String key) {
        return PathfinderTargetCondition.b().a(section.getDouble(key + ".range")).d();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setCustomAi(Entity ent, boolean init) {
        if (ent instanceof CraftCreature) {
            EntityCreature mob = ((CraftCreature) ent).getHandle();
            // Returns if bR already holds a goal at Integer.MAX_VALUE, so calling this again for
            // the same mob changes nothing; the marker is added below, before any goal edits.
            if (mob.bR.c().stream().anyMatch(wrapper -> wrapper.i() == Integer.MAX_VALUE))
                return;

            mob.collides = collides;
            mob.d(silent);
            mob.bR.a(Integer.MAX_VALUE, optimized);

            // Locks bQ's goal collection while removeIf and overwriteGoal change it, so code
            // synchronizing on the same collection does not see it half edited.
            synchronized (mob.bQ.c()) {
                // The modes are exclusive, and A wins over B, which wins over C. Names match by
                // substring, so a whitelist entry keeps every goal whose simple name contains it.
                // An empty whitelist removes every "ai.goal" goal that isRemovable allows.
                if (typeAenabled)
                    mob.bQ.c().removeIf(wrapper -> isRemovable(wrapper.k()) && wrapper.k().getClass().getName().contains("ai.goal") && whitelistSet.stream().noneMatch(name -> wrapper.k().getClass().getSimpleName().contains(name)));
                else if (typeBenabled)
                    mob.bQ.c().removeIf(wrapper -> isRemovable(wrapper.k()) && blacklistSet.stream().anyMatch(name -> wrapper.k().getClass().getSimpleName().contains(name)));
                else if (typeCenabled)
                    mob.bQ.c().removeIf(wrapper -> isRemovable(wrapper.k()));

                // Breed and panic replacements apply only to EntityAnimal, though
                // OptimizedPanicGoal itself accepts any creature.
                if (mob instanceof EntityAnimal) {
                    if (breedEnabled)
                        overwriteGoal(mob.bQ, PathfinderGoalBreed.class, 0, new OptimizedBreedGoal((EntityAnimal) mob));

                    if (panicEnabled)
                        overwriteGoal(mob.bQ, PathfinderGoalPanic.class, 2, new OptimizedPanicGoal(mob));
                }

                if (temptEnabled) {
                    // Picks the tempt item by mob type; cows and sheep share one item, chickens
                    // and parrots another, and any other type gets null.
                    Item item = mob instanceof EntityVillager
                            ? Items.ml
                            : mob instanceof EntityHorse
                                    ? Items.mf
                                    : mob instanceof EntityPig
                                            ? Items.rl :
                                            mob instanceof EntityCow || mob instanceof EntitySheep
                                                    ? Items.ni
                                                    : mob instanceof EntityChicken || mob instanceof EntityParrot
                                                            ? Items.nh
                                                            : null;

                    // Mobs with no mapped item keep their existing tempt goal, while the breed and
                    // panic changes above stay in place.
                    if (item == null)
                        return;

                    overwriteGoal(mob.bQ, PathfinderGoalTempt.class, 1, new OptimizedTemptGoal(mob, item));
                }
            }
        }
    }

    /**
     * Removes goals whose class equals clazz exactly, so subclasses are left alone, then adds goal
     * at the given priority; with no match it only adds.
     */
    public void overwriteGoal(PathfinderGoalSelector goalSelector, Class<?> clazz, int priority, PathfinderGoal goal) {
        goalSelector.c().removeIf(wrapper -> wrapper.k().getClass().equals(clazz));
        goalSelector.a(priority, goal);
    }

    // Goals added by MobChip are kept when the mobchip option is enabled
    public boolean isRemovable(PathfinderGoal goal) {
        // With mobchip off every goal is removable; with it on, only goals whose class name lacks
        // "mobchip" are.
        return !goal.getClass().getName().contains("mobchip") || !mobchip;
    }

    /**
     * Replacement tempt goal that looks for a nearby player holding item and walks to, stops near
     * or teleports to them.
     */
    public class OptimizedTemptGoal extends PathfinderGoal {

        private final EntityCreature mob;
        private final PathfinderTargetCondition targetingConditions;
        private final Item item;
        private int cooldown = 0;

        public OptimizedTemptGoal(EntityCreature mob, Item item) {
            this.mob = mob;
            this.item = item;
            a(EnumSet.of(Type.a));
            // Starts from the shared temptTargeting via c() and passes shouldFollow to a(...), the
            // only place the held-item test enters.
            targetingConditions = temptTargeting.c().a(this::shouldFollow);
        }

        public boolean a() {
            // Post-decrement: after e() sets cooldown to 20, checks see 20, 19, down to 0, so the
            // 21st call returns true; a cooldown of 0 gives true at once.
            return cooldown-- <= 0;
        }

        private boolean shouldFollow(EntityLiving entity) {
            return temptTriggerBothHands ? entity.es().a(item) || entity.et().a(item) : entity.es().a(item);
        }

        @Override
        public void e() {
            // Reset before the lookup, so a run that finds no player or hits a cancelled event
            // still waits the full cooldown.
            cooldown = temptCooldown;

            EntityHuman player = mob.s.a(targetingConditions, mob);
            if (player == null)
                return;

            if (temptEvent) {
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(mob, player, EntityTargetEvent.TargetReason.TEMPT);
                if (event.isCancelled())
                    return;
            }

            // Near and without teleport, the mob stops through D().n(); with teleport on, it moves
            // to the player's coordinates at any distance; otherwise it paths to the player, using
            // temptSpeed only for animals.
            if (mob.f(player) < 6.25 && !temptTeleport) {
                mob.D().n();
            } else if (temptTeleport) {
                mob.b(player.dc(), player.de(), player.di());
            } else {
                mob.D().a(player, mob instanceof EntityAnimal ? temptSpeed : 0.35);
            }
        }

    }

    /**
     * Replacement breed goal: picks the nearest suitable animal of the same class, walks or
     * teleports to it, and calls a(world, partner).
     */
    public class OptimizedBreedGoal extends PathfinderGoal {
        protected final EntityAnimal animal;
        protected EntityAnimal partner;

        public OptimizedBreedGoal(EntityAnimal animal) {
            this.animal = animal;
            this.a(EnumSet.of(Type.a));
        }

        @Override
        public boolean a() {
            // partner is assigned only when animal.fF() holds; b() and e() read it afterwards.
            if (!(animal.fF() && (partner = getFreePartner()) != null))
                return false;

            if (breedEvent) {
                // A cancelled event blocks only this attempt; partner stays set but the goal does
                // not start.
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(animal, partner, EntityTargetEvent.TargetReason.CUSTOM);
                if (event.isCancelled())
                    return false;
            }
            return true;
        }

        @Override
        public boolean b() {
            return partner.bl() && partner.fF();
        }

        @Override
        public void e() {
            // Both branches call animal.a(world, partner) right after moving, without waiting for
            // the animals to meet.
            if (breedTeleport) {
                animal.m(partner.dc(), partner.de(), partner.di());
                animal.a(animal.s.getMinecraftWorld(), partner);
            } else {
                animal.D().a(partner, breedSpeed);
                animal.a(animal.s.getMinecraftWorld(), partner);
            }
        }

        private EntityAnimal getFreePartner() {
            // Searches for the animal's exact runtime class, so a cow looks only for cows, within
            // animal.cw().g(8).
            List<? extends EntityAnimal> nearbyEntities = animal.s.a(animal.getClass(), breedTargeting, animal, animal.cw().g(8));
            // Keeps candidates that pass animal::a and takes the one with the smallest animal.f
            // value; with none, null makes a() return false.
            return nearbyEntities.isEmpty() ? null : nearbyEntities.stream().filter(animal::a).min(Comparator.comparingDouble(animal::f)).orElse(null);
        }
    }

    public class OptimizedPanicGoal extends PathfinderGoal {

        protected final EntityCreature mob;
        private EntityLiving lastHurtByMob;
        private int cooldown = 0;

        public OptimizedPanicGoal(EntityCreature mob) {
            this.mob = mob;
            a(EnumSet.of(Type.a));
        }

        public boolean a() {
            // The && short-circuits, so lastHurtByMob is refreshed only once the cooldown has run
            // down; a null result lets the counter keep falling on later calls.
            return cooldown-- <= 0 && (this.lastHurtByMob = this.mob.dM()) != null;
        }

        @Override
        public boolean b() {
            // Keeps running while mob.f(lastHurtByMob) stays under the squared range; with 100, a
            // value of 99 continues.
            return mob.f(lastHurtByMob) < panicRange;
        }

        public void e() {
            Vec3D randomPos = DefaultRandomPos.a(mob, 16, 7, lastHurtByMob.cV());
            if (randomPos != null) {
                // The cooldown resets only when a position was found, so a failed search lets a()
                // succeed again on the next check.
                cooldown = panicCooldown;
                mob.D().a(randomPos.b, randomPos.c, randomPos.d, panicSpeed);
            }
        }

    }

}
