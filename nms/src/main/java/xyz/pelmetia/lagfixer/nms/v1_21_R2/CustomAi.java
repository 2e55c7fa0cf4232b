/*
 * Reconfigures creature AI from one configuration section. Each entity passed to setCustomAi gets
 * collision and silence flags and a marker goal in bU. It also gets a config-driven pruning of the
 * goals in bT, plus replacement breed, panic and tempt goals built from the inner classes. The
 * constructor reads every setting once into final fields, and the inner goal classes read those
 * fields from the enclosing instance, so each goal follows the config its CustomAi was built with.
 * The static map ties listed classes to item tags, and only mobs whose exact class is a key get
 * the tempt goal.
 */
package xyz.pelmetia.lagfixer.nms.v1_21_R2;

import com.google.common.collect.ImmutableSet;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import net.minecraft.server.level.WorldServer;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagsItem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.attributes.GenericAttributes;
import net.minecraft.world.entity.ai.goal.PathfinderGoal;
import net.minecraft.world.entity.ai.goal.PathfinderGoalBreed;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.animal.EntityBee;
import net.minecraft.world.entity.animal.EntityChicken;
import net.minecraft.world.entity.animal.EntityCow;
import net.minecraft.world.entity.animal.EntityFox;
import net.minecraft.world.entity.animal.EntityOcelot;
import net.minecraft.world.entity.animal.EntityPanda;
import net.minecraft.world.entity.animal.EntityParrot;
import net.minecraft.world.entity.animal.EntityPig;
import net.minecraft.world.entity.animal.EntityRabbit;
import net.minecraft.world.entity.animal.EntitySheep;
import net.minecraft.world.entity.animal.EntityTurtle;
import net.minecraft.world.entity.animal.EntityWolf;
import net.minecraft.world.entity.animal.armadillo.Armadillo;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.horse.EntityHorse;
import net.minecraft.world.entity.animal.horse.EntityLlama;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.monster.EntityStrider;
import net.minecraft.world.entity.monster.hoglin.EntityHoglin;
import net.minecraft.world.entity.monster.piglin.EntityPiglin;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3D;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_21_R2.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_21_R2.event.CraftEventFactory;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

import xyz.pelmetia.lagfixer.modules.CustomAiModule;

 @SuppressWarnings("all")
public class CustomAi extends CustomAiModule.NMS {

    /**
     * Keyed by exact runtime class: setCustomAi looks up mob.getClass(), so a subclass of a listed
     * type finds no tag and gets no tempt goal.
     */
    private static final HashMap<Class<? extends Entity>, TagKey<Item>> items = new HashMap<>();
    // Never-starting goal; its presence at max priority marks a mob as already processed
    private static final PathfinderGoal optimized = new PathfinderGoal() { @Override public boolean b() {return false;} };

    /**
     * Read once in the constructor; a mob already carrying the marker goal is never revisited, so
     * it keeps whatever these values were when it was processed.
     */
    private final boolean collides, silent, mobchip, typeAenabled, typeBenabled, typeCenabled, temptEnabled, breedEnabled, panicEnabled;
    /**
     * whitelistSet drives the typeA pruning and blacklistSet the typeB pruning; in both, an entry
     * matches when it is a substring of a goal's simple class name.
     */
    private final ImmutableSet<String> blacklistSet, whitelistSet;
    private final PathfinderTargetCondition temptTargeting, breedTargeting;
    /**
     * panicRange holds the square of the configured range, while the three speeds are passed to
     * navigation unchanged.
     */
    private final double temptSpeed, breedSpeed, panicSpeed, panicRange;
    /**
     * These reload the per-goal counters that OptimizedTemptGoal.b() and OptimizedPanicGoal.b()
     * decrement on every call.
     */
    private final int temptCooldown, panicCooldown;
    private final boolean temptTriggerBothHands, temptEvent, temptTeleport, breedEvent, breedTeleport;

    static {
        // Each listed class maps to one item tag; once tempt is enabled, a class added here
        // becomes eligible for OptimizedTemptGoal with no other change.
        items.put(EntityHorse.class, TagsItem.ak);
        items.put(EntityCow.class, TagsItem.af);
        items.put(EntitySheep.class, TagsItem.ah);
        items.put(EntityFox.class, TagsItem.ae);
        items.put(EntityPig.class, TagsItem.ax);
        items.put(EntityChicken.class, TagsItem.ap);
        items.put(EntityParrot.class, TagsItem.aC);
        items.put(Frog.class, TagsItem.aq);
        items.put(Axolotl.class, TagsItem.aE);
        items.put(Goat.class, TagsItem.ag);
        items.put(EntityBee.class, TagsItem.ao);
        items.put(EntityWolf.class, TagsItem.ai);
        items.put(EntityTurtle.class, TagsItem.aB);
        items.put(EntityStrider.class, TagsItem.az);
        items.put(EntityRabbit.class, TagsItem.ay);
        items.put(EntityPiglin.class, TagsItem.ad);
        items.put(EntityPanda.class, TagsItem.av);
        items.put(EntityOcelot.class, TagsItem.au);
        items.put(EntityLlama.class, TagsItem.as);
        items.put(EntityHoglin.class, TagsItem.ar);
        items.put(Camel.class, TagsItem.am);
        items.put(Armadillo.class, TagsItem.an);
        items.put(Sniffer.class, TagsItem.ac);
    }

    public CustomAi(CustomAiModule module) {
        super(module);
        ConfigurationSection section = getModule().getSection();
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
        // Stored squared: a configured range of 8 becomes 64, and OptimizedPanicGoal.c() compares
        // this value directly against mob.g(lastHurtByMob).
        this.panicRange = Math.pow(section.getDouble("animals.panic.range"), 2.0d);
    }

    /**
     * Shared by the tempt and breed settings: it reads <key>.range and builds one condition per
     * CustomAi; each OptimizedTemptGoal then calls c() on the shared tempt condition before adding
     * its own settings.
     */
    private PathfinderTargetCondition targetingConditions(ConfigurationSection section, String key) {
        return PathfinderTargetCondition.b().a(section.getDouble(key + ".range")).d();
    }

    /**
     * Ignores anything that is not a CraftCreature, and processes a mob at most once. The marker
     * check comes before any change, and adding the marker is the first thing done after the
     * flags, so a repeat call returns without touching the goals.
     */
    public void setCustomAi(org.bukkit.entity.Entity ent, boolean init) {
        if (ent instanceof CraftCreature) {
            EntityCreature mob = ((CraftCreature) ent).getHandle();
            // Looks for any wrapper in bU whose i() equals Integer.MAX_VALUE, the value the marker
            // is added with below; a goal placed there by other code would also cause the skip.
            if (mob.bU.b().stream().noneMatch(goal -> goal.i() == Integer.MAX_VALUE)) {
                mob.collides = this.collides;
                mob.e(silent);
                mob.bU.a(Integer.MAX_VALUE, optimized);
                // The lock on the collection from bT.b() covers both the pruning and every
                // overwriteGoal call, so other code locking the same object sees them as one
                // block.
                synchronized (mob.bT.b()) {
                    // Only one pruning mode runs, checked in the order A, B, C. typeA removes
                    // goals whose class name contains ai.goal unless the simple name contains a
                    // whitelist entry, typeB removes only goals naming a blacklist entry, and
                    // typeC removes every removable goal. Example: with typeA on and whitelist
                    // [Float], PathfinderGoalFloat stays and PathfinderGoalRandomStroll goes.
                    if (this.typeAenabled) mob.bT.b().removeIf(goal -> isRemovable(goal.k()) && StringUtils.contains(goal.k().getClass().getName(), "ai.goal") && this.whitelistSet.stream().noneMatch(entry -> StringUtils.contains(goal.k().getClass().getSimpleName(), entry)));
                    else if (this.typeBenabled) mob.bT.b().removeIf(goal -> isRemovable(goal.k()) && this.blacklistSet.stream().anyMatch(entry -> StringUtils.contains(goal.k().getClass().getSimpleName(), entry)));
                    else if (this.typeCenabled) mob.bT.b().removeIf(goal -> isRemovable(goal.k()));
                    // Breed and panic replacements need EntityAnimal; tempt does not, but it needs
                    // an entry in items. Priorities are 0 for breed, 1 for tempt and 2 for panic.
                    if (mob instanceof EntityAnimal) {
                        if (this.breedEnabled) this.overwriteGoal(mob.bT, PathfinderGoalBreed.class, 0, new OptimizedBreedGoal((EntityAnimal) mob));
                        if (this.panicEnabled) this.overwriteGoal(mob.bT, PathfinderGoalPanic.class, 2, new OptimizedPanicGoal(mob));
                    }
                    if (this.temptEnabled) {
                        TagKey<Item> item = items.get(mob.getClass());
                        if (item != null) this.overwriteGoal(mob.bT, PathfinderGoalTempt.class, 1, new OptimizedTemptGoal(mob, item));
                    }
                }
            }
        }
    }

    /**
     * Removes every wrapper whose goal class equals clazz exactly, so a subclass stays, then adds
     * the new goal at the given priority whether or not anything was removed. It takes no lock
     * itself and relies on the caller's synchronized block.
     */
    public void overwriteGoal(PathfinderGoalSelector goalSelector, Class<?> clazz, int priority, PathfinderGoal goal){
        goalSelector.b().removeIf(wrapper -> wrapper.k().getClass().equals(clazz));
        goalSelector.a(priority, goal);
    }

    /**
     * Returns false only when the goal's class name contains mobchip and the mobchip setting is
     * on; with the setting off, every goal counts as removable.
     */
    public boolean isRemovable(PathfinderGoal goal) {
        return !goal.getClass().getName().contains("mobchip") || !mobchip;
    }

    /**
     * Replaces the tempt goal: each run searches once for a nearby player holding the mob's tagged
     * item, then stops, teleports or steers toward that player, with the cooldown counter limiting
     * how often it starts.
     */
    public class OptimizedTemptGoal extends PathfinderGoal {
        private final EntityCreature mob;
        private final PathfinderTargetCondition targetingConditions;
        private final TagKey<Item> item;
        /**
         * a() sets this to temptCooldown; with a cooldown of 20, b() returns false for the next 20
         * calls and true on the 21st.
         */
        private int cooldown = 0;

        public OptimizedTemptGoal(EntityCreature mob, TagKey<Item> item) {
            this.mob = mob;
            this.item = item;
            this.a(EnumSet.of(PathfinderGoal.Type.a));
            // Built per mob from the shared temptTargeting via c(), then given
            // this.mob.h(GenericAttributes.E) and shouldFollow, so the item check runs inside the
            // player search.
            this.targetingConditions = temptTargeting.c().a(this.mob.h(GenericAttributes.E)).a(this::shouldFollow);
        }

        @Override
        public boolean b() {
            // Post-decrement: the old value is tested, so 0 lets the goal start and leaves -1, and
            // the counter keeps falling while b() is called without a() resetting it.
            return cooldown-- <= 0;
        }

        private boolean shouldFollow(EntityLiving entity, WorldServer level) {
            // With trigger_two_hands on, the item may be in either of the stacks from eZ() and
            // fa(); otherwise only eZ() is checked.
            return temptTriggerBothHands ? entity.eZ().a(item) || entity.fa().a(item) : entity.eZ().a(this.item);
        }

        @Override
        public void a() {
            // Reset before the search, so a run that finds no player or gets cancelled still waits
            // the full cooldown.
            cooldown = temptCooldown;
            EntityHuman player = a(this.mob).a(this.targetingConditions, this.mob);

            if (player == null) return;

            // With tempt.event on, a Bukkit target event with reason TEMPT fires first, and
            // cancelling it ends this run.
            if (temptEvent){
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(mob, player, EntityTargetEvent.TargetReason.TEMPT);
                if (event.isCancelled()) return;
            }

            // tempt.teleport wins at any distance. Otherwise, when mob.g(player) is below 6.25,
            // the o() call on L() runs; else the mob paths to the player at temptSpeed for animals
            // and 0.35 for other creatures.
            if (mob.g(player) < 6.25D && !temptTeleport) this.mob.L().o();
            else if (temptTeleport) this.mob.c(player.dB(), player.dD(), player.dH());
            else this.mob.L().a(player, this.mob instanceof EntityAnimal ? temptSpeed : 0.35D);
        }
    }

    /**
     * Replaces the breed goal. b() picks the nearest acceptable partner of the same class, and c()
     * holds while that partner passes bL() and gy(). a() moves toward the partner and then calls
     * a() with the world and partner.
     */
    public class OptimizedBreedGoal extends PathfinderGoal {

        protected final EntityAnimal animal;
        /**
         * Overwritten on each b() call that reaches getFreePartner, and null when no partner is
         * found, in which case b() returns false.
         */
        protected EntityAnimal partner;

        public OptimizedBreedGoal(final EntityAnimal animal) {
            this.animal = animal;
            this.a(EnumSet.of(Type.a));
        }

        @Override
        public boolean b() {
            // Because of &&, getFreePartner runs only when this.animal.gy() is true; its result is
            // stored in partner before the null test.
            if (!(this.animal.gy() && (this.partner = this.getFreePartner()) != null)) return false;
            // While breed.event is on, the event fires once a partner is found, with that partner.
            if (breedEvent){
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(animal, partner, EntityTargetEvent.TargetReason.CUSTOM);
                if (event.isCancelled()) return false;
            }
            return true;
        }

        @Override
        public boolean c() {
            return this.partner.bL() && this.partner.gy();
        }

        @Override
        public void a() {
            // breed.teleport chooses teleport or pathing, and either way the a(world, partner)
            // call follows in the same run, before any path is walked.
            if (breedTeleport) this.animal.c(this.partner.dB(), this.partner.dD(), this.partner.dH());
            else this.animal.L().a(this.partner, breedSpeed);
            this.animal.a(this.animal.dW().getMinecraftWorld(), this.partner);
        }

        private EntityAnimal getFreePartner() {
            // Searches only for the animal's own runtime class, filtered by breedTargeting, using
            // the box from this.animal.cR().g(8.0D).
            List<? extends EntityAnimal> nearbyEntities = a(this.animal).a(this.animal.getClass(), breedTargeting, this.animal, this.animal.cR().g(8.0D));
            // Keeps candidates passing this.animal.a(other) and returns the one with the smallest
            // this.animal.g(other); null when the list is empty or none pass.
            return nearbyEntities.isEmpty() ? null : nearbyEntities.stream().filter(this.animal::a).min(Comparator.comparingDouble(this.animal::g)).orElse(null);
        }
    }

    /**
     * Replaces the panic goal. It starts once the cooldown has run out and eq() returns an entity,
     * and holds while that entity stays within panicRange by g(). Each a() picks a
     * DefaultRandomPos position and paths there at panicSpeed.
     */
    public class OptimizedPanicGoal extends PathfinderGoal {
        protected final EntityCreature mob;
        private EntityLiving lastHurtByMob;
        private int cooldown = 0;

        public OptimizedPanicGoal(EntityCreature mob) {
            this.mob = mob;
            this.a(EnumSet.of(PathfinderGoal.Type.a));
        }

        @Override
        public boolean b() {
            // The decrement always runs, but lastHurtByMob is only reassigned once the cooldown
            // test passes, so while the counter is positive the previous value stays.
            return cooldown-- <= 0 && (lastHurtByMob = this.mob.eq()) != null;
        }

        @Override
        public boolean c() {
            return mob.g(lastHurtByMob) < panicRange;
        }

        @Override
        public void a() {
            Vec3D randomPos = DefaultRandomPos.a(this.mob, 16, 7, this.lastHurtByMob.du());
            // The cooldown is set only when a position was found, so a null result leaves the
            // counter at or below zero and the next b() call may start the goal again.
            if (randomPos != null) {
                cooldown = panicCooldown;
                this.mob.L().a(randomPos.d, randomPos.e, randomPos.f, panicSpeed);
            }
        }
    }
}
