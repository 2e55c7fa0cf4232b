/*
 * Reconfigures the AI of creature mobs from the module's configuration section. The constructor
 * reads every setting once into final fields. setCustomAi runs per entity: it marks the mob with a
 * sentinel goal so later calls skip it, strips goals with one of three filter modes, then swaps in
 * replacement breed, panic and tempt goals. The three inner goal classes read the outer instance's
 * speeds, cooldowns, targeting conditions and event or teleport flags, so each is created through
 * a CustomAi instance and shares those settings.
 */
package xyz.pelmetia.lagfixer.nms.v1_17_R1;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;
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
import net.minecraft.world.entity.ai.goal.PathfinderGoalWrapped;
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
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_17_R1.event.CraftEventFactory;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

import xyz.pelmetia.lagfixer.modules.CustomAiModule;

public class CustomAi extends CustomAiModule.NMS {
    // Never-running goal at max priority; its presence marks a mob as already processed
    private final static PathfinderGoal optimized = new PathfinderGoal() {
        @Override
        public boolean a() {
            return false;
        }
    };

    private final boolean collides;
    private final boolean silent;

    private final boolean mobchip;

    /**
     * Only one filter mode applies: A is checked first, then B, then C.
     */
    private final boolean typeAenabled;
    private final boolean typeBenabled;
    private final boolean typeCenabled;

    private final boolean temptEnabled;
    private final boolean breedEnabled;
    private final boolean panicEnabled;

    /**
     * The blacklist is used only by type B and the whitelist only by type A; entries are matched
     * as substrings of a goal's simple class name.
     */
    private final ImmutableSet<String> blacklistSet;
    private final ImmutableSet<String> whitelistSet;

    private final PathfinderTargetCondition temptTargeting;
    private final PathfinderTargetCondition breedTargeting;

    private final double temptSpeed;
    private final double breedSpeed;

    private final double panicSpeed;
    private final double panicRange;

    /**
     * Cooldowns are counted in calls to the goal's a() method, not in time.
     */
    private final int temptCooldown;
    private final int panicCooldown;

    private final boolean temptTriggerBothHands;
    private final boolean temptEvent;
    private final boolean temptTeleport;

    private final boolean breedEvent;
    private final boolean breedTeleport;


    /**
     * Missing keys fall back to Bukkit's defaults: false, 0, 0.0 or an empty list.
     */
    public CustomAi(CustomAiModule module) {
        super(module);

        final ConfigurationSection section = getModule().getSection();

        this.collides = section.getBoolean("collides");
        this.silent = section.getBoolean("silent");
        this.mobchip = section.getBoolean("pathfinder.mobchip");

        this.typeAenabled = section.getBoolean("pathfinder.typeA.enabled");
        this.typeBenabled = section.getBoolean("pathfinder.typeB.enabled");
        this.typeCenabled = section.getBoolean("pathfinder.typeC.enabled");

        this.whitelistSet = ImmutableSet.copyOf(section.getStringList("pathfinder.typeA.whitelist"));
        this.blacklistSet = ImmutableSet.copyOf(section.getStringList("pathfinder.typeB.blacklist"));

        this.temptEnabled = section.getBoolean("animals.tempt.enabled");
        this.temptTargeting = targetingConditions(section, "animals.tempt");
        this.temptSpeed = section.getDouble("animals.tempt.speed");
        this.temptCooldown = section.getInt("animals.tempt.cooldown");
        this.temptTriggerBothHands = section.getBoolean("animals.tempt.trigger_two_hands");
        this.temptEvent = section.getBoolean("animals.tempt.event");
        this.temptTeleport = section.getBoolean("animals.tempt.teleport");

        this.breedEnabled = section.getBoolean("animals.breed.enabled");
        this.breedTargeting = targetingConditions(section, "animals.breed");
        this.breedSpeed = section.getDouble("animals.breed.speed");
        this.breedEvent = section.getBoolean("animals.breed.event");
        this.breedTeleport = section.getBoolean("animals.breed.teleport");

        this.panicEnabled = section.getBoolean("animals.panic.enabled");
        this.panicCooldown = section.getInt("animals.panic.cooldown");
        this.panicSpeed = section.getDouble("animals.panic.speed");
        // The range is stored squared, so a configured 10 becomes 100, and is compared with that
        // value in OptimizedPanicGoal.b().
        this.panicRange = Math.pow(section.getDouble("animals.panic.range"), 2);
    }

    /**
     * Reads the range under key + ".range", for example "animals.tempt.range".
     */
    private PathfinderTargetCondition targetingConditions(final ConfigurationSection section, final String key) {
        return PathfinderTargetCondition.b().a(section.getDouble(key + ".range")).d();
    }

    @Override
    public void setCustomAi(final Entity ent, boolean init) {
        // Entities that are not CraftCreature are left untouched.
        if(!(ent instanceof CraftCreature)) return;
        EntityCreature mob = ((CraftCreature) ent).getHandle();

        // The check matches the sentinel added just below at Integer.MAX_VALUE, so a mob already
        // processed returns here and is not filtered twice.
        if(mob.bQ.c().stream().anyMatch(e -> e.h() == Integer.MAX_VALUE)) return;
        mob.collides = collides;
        mob.setSilent(silent);

        // The sentinel is added before filtering, so the mob counts as processed even when no mode
        // or replacement is enabled.
        mob.bQ.a(Integer.MAX_VALUE, optimized);
        Collection<PathfinderGoalWrapped> wrapped = mob.bP.c();
        // The lock on this collection also covers overwriteGoal, which edits the same selector,
        // mob.bP, inside the block.
        synchronized(wrapped) {
            if(typeAenabled) {
                // Type A removes goals from packages containing "ai.goal" unless their simple name
                // contains a whitelist entry; a whitelist of ["Float"] would keep a class named
                // PathfinderGoalFloat.
                wrapped.removeIf(e -> isRemovable(e.j()) &&
                        e.j().getClass().getName().contains("ai.goal") && whitelistSet.stream().noneMatch(str -> e.j().getClass().getSimpleName().contains(str)));
            } else if(typeBenabled) {
                // Type B removes only goals whose simple name contains a blacklist entry and keeps
                // everything else.
                wrapped.removeIf(e -> isRemovable(e.j()) && blacklistSet.stream().anyMatch(str -> e.j().getClass().getSimpleName().contains(str)));

            } else if(typeCenabled) {
                // Type C drops every goal that isRemovable allows.
                wrapped.removeIf(e -> isRemovable(e.j()));
            }

            // Replacements get fixed priorities: breed 0, tempt 1, panic 2.
            if(mob instanceof EntityAnimal) {
                if(breedEnabled) overwriteGoal(mob.bP, PathfinderGoalBreed.class, 0, new OptimizedBreedGoal((EntityAnimal) mob));
                if(panicEnabled) overwriteGoal(mob.bP, PathfinderGoalPanic.class, 2, new OptimizedPanicGoal(mob));
            }
            // This return ends the whole method, after any breed and panic swaps have already been
            // done.
            if(!temptEnabled) return;
            // The tempt item depends on the mob type; any other creature gets null and no tempt
            // goal.
            Item item = mob instanceof EntityVillager ? Items.ml :
                    mob instanceof EntityHorse ? Items.mf :
                            mob instanceof EntityPig ? Items.rl :
                                    (mob instanceof EntityCow || mob instanceof EntitySheep) ? Items.ni :
                                            (mob instanceof EntityChicken || mob instanceof EntityParrot) ? Items.nh : null;

            if(item != null) overwriteGoal(mob.bP, PathfinderGoalTempt.class, 1, new OptimizedTemptGoal(mob, item));
        }
    }

    /**
     * Only goals whose class equals clazz exactly are removed, so subclasses stay; the new goal is
     * then added at the given priority.
     */
    public void overwriteGoal(final PathfinderGoalSelector goalSelector, final Class<?> clazz, final int priority, final PathfinderGoal goal) {
        goalSelector.c().removeIf(wrapper -> wrapper.j().getClass().equals(clazz));
        goalSelector.a(priority, goal);
    }

    /**
     * Returns false only when mobchip protection is on and the goal's class name contains
     * "mobchip"; in every other case the goal may be removed.
     */
    public boolean isRemovable(PathfinderGoal goal) {
        return !goal.getClass().getName().contains("mobchip") || !mobchip;
    }

    /**
     * a() counts the cooldown down and, once it has run out, starts if the mob has a last damager.
     * It caches that damager in lastHurtByMob for b() and e().
     */
    public class OptimizedPanicGoal extends PathfinderGoal {
        protected final EntityCreature mob;
        private EntityLiving lastHurtByMob;
        private int cooldown = 0;

        public OptimizedPanicGoal(EntityCreature mob) {
            this.mob = mob;
            this.a(EnumSet.of(Type.a));
        }

        public boolean a() {
            // Post-decrement: with cooldown 3, the first three calls return false (3, 2, 1) and
            // the fourth checks the damager, leaving the counter at -1.
            if(cooldown-- <= 0) {
                return (lastHurtByMob = mob.getLastDamager()) != null;
            }
            return false;
        }

        public boolean b() {
            // The goal keeps running while this value stays below the squared panicRange.
            return mob.f(lastHurtByMob) < panicRange;
        }

        public void e() {
            Vec3D randomPos = DefaultRandomPos.a(mob, 16, 7, lastHurtByMob.getPositionVector());
            // The cooldown is reset only when a position is found; if none is found, the next a()
            // can start the goal again at once.
            if (randomPos != null) {
                cooldown = panicCooldown;
                mob.getNavigation().a(randomPos.b, randomPos.c, randomPos.d, panicSpeed);
            }
        }
    }

    /**
     * a() is only a cooldown gate. The player search happens in e(), using conditions built from
     * temptTargeting with shouldFollow attached.
     */
    public class OptimizedTemptGoal extends PathfinderGoal {
        private final EntityCreature mob;
        private final PathfinderTargetCondition targetingConditions;
        private final Item item;
        private int cooldown = 0;

        public OptimizedTemptGoal(EntityCreature mob, Item item) {
            this.mob = mob;
            this.item = item;
            this.a(EnumSet.of(Type.a));
            this.targetingConditions = temptTargeting.c().a(this::shouldFollow);
        }

        public boolean a() {
            return cooldown-- <= 0;
        }

        private boolean shouldFollow(EntityLiving entity) {
            // With trigger_two_hands, an item in either hand counts; otherwise only the main hand
            // is checked.
            return temptTriggerBothHands ? (entity.getItemInMainHand().a(item) || entity.getItemInOffHand().a(item)) : entity.getItemInMainHand().a(item);
        }

        @Override
        public void e() {
            // The cooldown is reset before the search, so a failed search or a cancelled event
            // still waits the full cooldown.
            cooldown = temptCooldown;

            EntityHuman player = mob.t.a(targetingConditions, mob);
            if(player == null) return;
            if(temptEvent) {
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(mob, player, EntityTargetEvent.TargetReason.TEMPT);
                if(event.isCancelled()) return;
            }
            // Without teleport, a player under the 6.25 threshold makes the mob call
            // getNavigation().o() instead of moving. Teleport ignores the threshold and always
            // moves the mob to the player.
            if(mob.f(player) < 6.25d && !temptTeleport) {
                mob.getNavigation().o();
            } else {
                if(temptTeleport) {
                    mob.enderTeleportTo(player.locX(), player.locY(), player.locZ());
                } else {
                    // Non-animals use a fixed 0.35 speed instead of the configured tempt speed.
                    mob.getNavigation().a(player, mob instanceof EntityAnimal ? temptSpeed : 0.35D);
                }
            }
        }
    }

    public class OptimizedBreedGoal extends PathfinderGoal {
        protected final EntityAnimal animal;
        protected EntityAnimal partner;

        public OptimizedBreedGoal(EntityAnimal animal) {
            this.animal = animal;
            this.a(EnumSet.of(Type.a));
        }

        /**
         * A cancelled target event, fired once a partner is found, ends the check.
         */
        public boolean a() {
            // The mob must be in love and have a free partner; the partner found is kept for b()
            // and e().
            if(!(animal.isInLove() && (partner = this.getFreePartner()) != null)) return false;
            if(breedEvent) {
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(animal, partner, EntityTargetEvent.TargetReason.CUSTOM);
                if(event.isCancelled()) return false;
            }
            return true;
        }

        public boolean b() {
            // The goal ends once the partner dies or is no longer in love.
            return partner.isAlive() && partner.isInLove();
        }


        /**
         * Both branches finish with the same animal.a(world, partner) call; the teleport branch
         * first moves the animal onto the partner instead of pathing there.
         */
        public void e() {
            if(breedTeleport) {
                animal.enderTeleportAndLoad(partner.locX(), partner.locY(), partner.locZ());
                animal.a(animal.t.getMinecraftWorld(), partner);
            } else {
                animal.getNavigation().a(partner, breedSpeed);
                animal.a(animal.t.getMinecraftWorld(), partner);
            }
        }

        private EntityAnimal getFreePartner() {
            // The search covers only the animal's own runtime class and matches breedTargeting
            // within the box from g(8D). From those candidates it keeps the ones animal::mate
            // accepts and picks the one with the smallest animal.f value, or null when none
            // remain.
            List<? extends EntityAnimal> nearbyEntities = animal.t.a(animal.getClass(),
                    breedTargeting, animal, animal.getBoundingBox().g(8D));

            return nearbyEntities.isEmpty() ? null : nearbyEntities.stream().filter(animal::mate).min(Comparator.comparingDouble(animal::f)).orElse(null);
        }
    }
}
