/*
 * Strips and replaces a creature's goals according to the module's configuration section, which
 * the constructor reads once into final fields. setCustomAi is the entry point. It skips
 * non-creatures and mobs that already carry the marker goal, then applies the collision and
 * silence flags and adds the marker. Under a lock on the bO goal list, it removes goals by one of
 * three modes and swaps in the nested breed, panic and tempt goals. The inner goal classes are
 * non-static because they read this instance's speeds, cooldowns, targeting conditions and event
 * or teleport switches.
 */
package xyz.pelmetia.lagfixer.nms.v1_20_R3;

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
import org.bukkit.craftbukkit.v1_20_R3.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_20_R3.event.CraftEventFactory;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

import xyz.pelmetia.lagfixer.modules.CustomAiModule;

public class CustomAi extends CustomAiModule.NMS {

    // never-running goal; its presence at priority Integer.MAX_VALUE marks an already processed mob
    private static final PathfinderGoal optimized = new PathfinderGoal() {
        @Override
        public boolean a() {
            return false;
        }
    };

    /**
     * Each flag comes straight from the section, and Bukkit's getBoolean gives false for a missing
     * key, so any feature left out of the config stays off.
     */
    private final boolean collides, silent, mobchip, typeAenabled, typeBenabled, typeCenabled, temptEnabled, breedEnabled, panicEnabled;
    private final ImmutableSet<String> blacklistSet, whitelistSet;

    /**
     * Both are built by targetingConditions from their own "<prefix>.range" key.
     * OptimizedTemptGoal builds its own condition from temptTargeting and adds the item filter.
     */
    private final PathfinderTargetCondition temptTargeting, breedTargeting;
    private final double temptSpeed, breedSpeed, panicSpeed, panicRange;
    /**
     * Cooldowns count down by one on each call to the goal's a(). With a cooldown of 5 set by e(),
     * the next five calls return false and the sixth returns true. A value of 0 lets every call
     * pass.
     */
    private final int temptCooldown, panicCooldown;
    private final boolean temptTriggerBothHands, temptEvent, temptTeleport, breedEvent, breedTeleport;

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
        // Stored as the square of the configured range, so 8 becomes 64. OptimizedPanicGoal.b()
        // compares mob.f(lastHurtByMob) against this squared value.
        this.panicRange = Math.pow(section.getDouble("animals.panic.range"), 2);
    }

    private PathfinderTargetCondition targetingConditions(ConfigurationSection section, String key) {
        // The key prefix picks which range is read: "animals.tempt" reads "animals.tempt.range".
        return PathfinderTargetCondition.b().a(section.getDouble(key + ".range")).d();
    }

    @Override
    public void setCustomAi(Entity ent, boolean init) {
        // Only CraftCreature wrappers have an EntityCreature handle. Any other entity is left
        // untouched.
        if (!(ent instanceof CraftCreature)) return;

        EntityCreature mob = ((CraftCreature) ent).getHandle();
        // Any entry at priority Integer.MAX_VALUE in bP counts as the marker added below. A repeat
        // call for the same mob therefore returns here without re-applying the flags or goals.
        if (mob.bP.b().stream().anyMatch(wrapper -> wrapper.i() == Integer.MAX_VALUE)) return;

        mob.collides = collides;
        mob.d(silent);

        // The marker goes into bP, while every removal and replacement below acts on bO.
        mob.bP.a(Integer.MAX_VALUE, optimized);
        // The removals and overwriteGoal edits happen inside one block. That makes them atomic
        // with respect to any other code that synchronizes on the same list object.
        synchronized (mob.bO.b()) {
            // Only one removal mode runs: A is checked first, then B, then C. A drops goals whose
            // class name contains "ai.goal" unless the simple name contains a whitelist entry. B
            // drops only goals matching a blacklist entry. C drops every goal that isRemovable
            // allows.
            if (typeAenabled) mob.bO.b().removeIf(wrapper -> isRemovable(wrapper.k()) &&
                    wrapper.k().getClass().getName().contains("ai.goal") && whitelistSet.stream()
                    .noneMatch(name -> wrapper.k().getClass().getSimpleName().contains(name)));

            else if (typeBenabled) mob.bO.b().removeIf(wrapper -> isRemovable(wrapper.k()) &&
                    blacklistSet.stream().anyMatch(name -> wrapper.k().getClass().getSimpleName().contains(name)));

            else if (typeCenabled) mob.bO.b().removeIf(wrapper -> isRemovable(wrapper.k()));

            // Replacements are added after the removal modes run, so the modes never strip them.
            // overwriteGoal still removes the vanilla class if a mode left it in place.
            if (mob instanceof EntityAnimal) {
                if (breedEnabled) overwriteGoal(mob.bO, PathfinderGoalBreed.class, 0, new OptimizedBreedGoal((EntityAnimal) mob));
                if (panicEnabled) overwriteGoal(mob.bO, PathfinderGoalPanic.class, 2, new OptimizedPanicGoal(mob));
            }

            if (temptEnabled) {
                // item stays null for any other mob type, so only the listed types receive a tempt
                // goal. Cows and sheep share one item, and so do chickens and parrots.
                Item item = null;

                if (mob instanceof EntityVillager) item = Items.ow;
                else if (mob instanceof EntityHorse) item = Items.oq;
                else if (mob instanceof EntityPig) item = Items.tY;
                else if (mob instanceof EntityCow || mob instanceof EntitySheep) item = Items.pt;
                else if (mob instanceof EntityChicken || mob instanceof EntityParrot) item = Items.ps;
                if (item != null) overwriteGoal(mob.bO, PathfinderGoalTempt.class, 1, new OptimizedTemptGoal(mob, item));
            }
        }
    }

    /**
     * Removes goals whose class equals clazz exactly, so subclasses survive, then adds goal at the
     * given priority. The new goal is added even when nothing matched.
     */
    public void overwriteGoal(PathfinderGoalSelector goalSelector, Class<?> clazz, int priority, PathfinderGoal goal) {
        goalSelector.b().removeIf(wrapper -> wrapper.k().getClass().equals(clazz));
        goalSelector.a(priority, goal);
    }

    public boolean isRemovable(PathfinderGoal goal) {
        // Returns false only when the mobchip setting is on and the goal's class name contains
        // "mobchip". With the setting off, every goal is removable.
        return !goal.getClass().getName().contains("mobchip") || !mobchip;
    }

    /**
     * a() stores mob.eh() in lastHurtByMob once the cooldown has run out. b() keeps the goal going
     * while mob.f of that entity stays under panicRange. e() asks DefaultRandomPos for a position
     * relative to that entity and moves the mob there at panicSpeed.
     */
    public class OptimizedPanicGoal extends PathfinderGoal {

        protected final EntityCreature mob;
        private EntityLiving lastHurtByMob;
        private int cooldown = 0;

        public OptimizedPanicGoal(EntityCreature mob) {
            this.mob = mob;
            a(EnumSet.of(PathfinderGoal.Type.a));
        }

        @Override
        public boolean a() {
            // The decrement happens on every call. Because && short-circuits, eh() is read only
            // once the cooldown is at or below zero.
            return (cooldown-- <= 0) && (this.lastHurtByMob = this.mob.eh()) != null;
        }

        @Override
        public boolean b() {
            return this.mob.f(this.lastHurtByMob) < panicRange;
        }

        @Override
        public void e() {
            Vec3D randomPos = DefaultRandomPos.a(this.mob, 16, 7, this.lastHurtByMob.dk());
            // When no position is found, the cooldown is not reset, so a() can accept again on its
            // next call.
            if (randomPos == null) return;

            cooldown = panicCooldown;
            this.mob.N().a(randomPos.c, randomPos.d, randomPos.e, panicSpeed);
        }
    }

    /**
     * a() is only a cooldown gate. The player search, optional event and movement all happen in
     * e(), which resets the cooldown first, so a failed search or a cancelled event still waits
     * temptCooldown calls.
     */
    public class OptimizedTemptGoal extends PathfinderGoal {

        private final EntityCreature mob;
        private final PathfinderTargetCondition targetingConditions;
        private final Item item;
        private int cooldown = 0;

        public OptimizedTemptGoal(EntityCreature mob, Item item) {
            this.mob = mob;
            this.item = item;

            this.a(EnumSet.of(PathfinderGoal.Type.a));
            // shouldFollow is attached as the filter, so the condition tests this goal's own item.
            this.targetingConditions = temptTargeting.c().a(this::shouldFollow);
        }

        @Override
        public boolean a() {
            return cooldown-- <= 0;
        }

        private boolean shouldFollow(EntityLiving entity) {
            // With trigger_two_hands on, a match in either eT() or eU() is enough. Otherwise only
            // eT() is checked.
            return temptTriggerBothHands ? entity.eT().a(this.item) || entity.eU().a(this.item) : entity.eT().a(this.item);
        }

        @Override
        public void e() {
            cooldown = temptCooldown;
            EntityHuman player = this.mob.dM().a(this.targetingConditions, this.mob);
            if (player == null) return;

            if (temptEvent) {
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(mob, player, EntityTargetEvent.TargetReason.TEMPT);
                if (event.isCancelled()) return;
            }

            // With teleport off, the mob's navigation gets n() when f(player) is under 6.25. With
            // teleport on, the mob is placed at the player's coordinates whatever f returns.
            // Otherwise it paths toward the player.
            if (this.mob.f(player) < 6.25 && !temptTeleport) {
                this.mob.N().n();

            } else if (temptTeleport) {
                mob.c(player.dr(), player.dt(), player.dx());

            } else {
                // Villagers are not EntityAnimal, so they move at the fixed 0.35 rather than
                // temptSpeed.
                this.mob.N().a(player, this.mob instanceof EntityAnimal ? temptSpeed : 0.35);
            }
        }
    }

    /**
     * a() needs animal.gi() and a partner from getFreePartner, and the optional event can veto it.
     * b() continues while the partner passes bx() and gi(). e() either teleports to the partner or
     * paths toward it at breedSpeed, then calls a(world, partner) in both cases.
     */
    public class OptimizedBreedGoal extends PathfinderGoal {

        protected final EntityAnimal animal;
        protected EntityAnimal partner;

        public OptimizedBreedGoal(EntityAnimal animal) {
            this.animal = animal;
            a(EnumSet.of(PathfinderGoal.Type.a));
        }

        @Override
        public boolean a() {
            // partner is assigned inside this condition, so it stays set even when the event below
            // cancels. b() and e() read it.
            if (!(this.animal.gi() && (this.partner = this.getFreePartner()) != null)) return false;

            if (breedEvent) {
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(animal, partner, EntityTargetEvent.TargetReason.CUSTOM);
                if (event.isCancelled()) return false;
            }
            return true;
        }

        @Override
        public boolean b() {
            return this.partner.bx() && this.partner.gi();
        }

        @Override
        public void e() {
            if (breedTeleport) {
                animal.n(partner.dr(), partner.dt(), partner.dx());
                animal.a(animal.dM().getMinecraftWorld(), partner);

            } else {
                animal.N().a(this.partner, breedSpeed);
                this.animal.a(this.animal.dM().getMinecraftWorld(), this.partner);
            }
        }

        private EntityAnimal getFreePartner() {
            // The search covers entities of animal.getClass(), matched against breedTargeting,
            // inside the box from cH().g(8.0D).
            List<? extends EntityAnimal> nearbyEntities = this.animal.dM().a(animal.getClass(), breedTargeting, this.animal, animal.cH().g(8.0D));
            // Candidates must pass animal.a(other), and the one with the smallest animal.f(other)
            // is chosen. An empty list or no passing candidate gives null, which makes a() return
            // false.
            return nearbyEntities.isEmpty() ? null : nearbyEntities.stream().filter(this.animal::a).min(Comparator.comparingDouble(this.animal::f)).orElse(null);
        }
    }
}
