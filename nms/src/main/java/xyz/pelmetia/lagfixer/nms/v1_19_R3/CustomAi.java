/*
 * Replaces the goal lists of Bukkit creatures with lighter goals built from the module's config
 * section, which the constructor reads once into final fields. setCustomAi unwraps a CraftCreature
 * to its handle and returns early if the handle's bO selector already holds a goal at priority
 * Integer.MAX_VALUE. Otherwise it adds that marker goal, then prunes bN by the first enabled
 * filter type. It then swaps in the inner breed, panic and tempt goals through overwriteGoal. The
 * inner goals are non-static, so they read this instance's config fields directly.
 */
package xyz.pelmetia.lagfixer.nms.v1_19_R3;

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
import org.bukkit.craftbukkit.v1_19_R3.entity.CraftCreature;
import org.bukkit.craftbukkit.v1_19_R3.event.CraftEventFactory;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;

import xyz.pelmetia.lagfixer.modules.CustomAiModule;

public class CustomAi extends CustomAiModule.NMS
{
    /**
     * One shared instance is added to every processed mob at priority Integer.MAX_VALUE, and
     * setCustomAi looks for that priority to skip mobs it has already handled; its a() always
     * returns false.
     */
    private static final PathfinderGoal optimized = new PathfinderGoal()
    {
        @Override
        public boolean a()
        {
            return false;
        }
        
    };
    
    private final boolean collides, silent, mobchip;
    private final boolean typeAenabled, typeBenabled, typeCenabled;
    private final boolean temptEnabled, breedEnabled, panicEnabled;
    private final ImmutableSet<String> blacklistSet, whitelistSet;
    private final PathfinderTargetCondition temptTargeting, breedTargeting;
    private final double temptSpeed,breedSpeed, panicSpeed, panicRange;
    private final int temptCooldown,panicCooldown;
    private final boolean temptTriggerBothHands, temptEvent, temptTeleport;
    private final boolean breedEvent,breedTeleport;
    
    public CustomAi(CustomAiModule module)
    {
        super(module);
        
        ConfigurationSection section = getModule().getSection();
        
        this.collides = section.getBoolean("collides");
        this.silent = section.getBoolean("silent");
    
        this.mobchip = section.getBoolean("pathfinder.mobchip");
        this.typeAenabled = section.getBoolean("pathfinder.typeA.enabled");
        this.typeBenabled = section.getBoolean("pathfinder.typeB.enabled");
        this.typeCenabled = section.getBoolean("pathfinder.typeC.enabled");
        // Entries are matched as substrings of goal simple names, so the entry "Look" would match
        // any goal class whose simple name contains "Look".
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
        // The range is squared once here and b() compares mob.f(...) with it directly; a
        // configured range of 8 stores 64.
        this.panicRange = Math.pow(section.getDouble("animals.panic.range"), 2);
    }
    
    /**
     * Reads "<key>.range", for example animals.tempt.range, and the tempt and breed conditions are
     * each built once per CustomAi instance.
     */
    private PathfinderTargetCondition targetingConditions(ConfigurationSection section, String key)
    {
        return PathfinderTargetCondition.b().a(section.getDouble(key + ".range")).d();
    }
    
    @Override
    public void setCustomAi(Entity ent, boolean init)
    {
        if(ent instanceof CraftCreature)
        {
            EntityCreature mob = ((CraftCreature) ent).getHandle();
            
            // The marker check makes the method idempotent: a second call for the same mob finds
            // the MAX_VALUE entry and changes nothing, including collides and silent.
            if(mob.bO.b().stream().noneMatch(pgw -> pgw.i() == Integer.MAX_VALUE))
            {
                mob.collides = collides;
                mob.d(silent);
                mob.bO.a(Integer.MAX_VALUE, optimized);
                
                // Locks the list that removeIf and overwriteGoal change. This only excludes other
                // code that locks the same object.
                synchronized(mob.bN.b())
                {
                    //Will remove all but these.
                    if(typeAenabled)
                    {
                        // The else-if chain applies only the first enabled type, so A wins over B
                        // and B over C. Type A removes goals whose full class name contains
                        // "ai.goal" and whose simple name contains no whitelist entry, which keeps
                        // goal classes from other packages.
                        mob.bN.b().removeIf(pgw -> isRemovable(pgw.k()) && pgw.k().getClass().getName().contains("ai.goal") && whitelistSet.stream().noneMatch(str -> pgw.k().getClass().getSimpleName().contains(str)));
                    } else
                    
                    //Remove all with any of these names.
                    if(typeBenabled)
                    {
                        // Unlike type A, this has no package check, so any goal class whose simple
                        // name contains a blacklist entry is removed.
                        mob.bN.b().removeIf(pgw -> isRemovable(pgw.k()) && blacklistSet.stream().anyMatch(str -> pgw.k().getClass().getSimpleName().contains(str)));
                    } else
                    
                    //Will remove all goals.
                    if(typeCenabled)
                    {
                        // Removes every goal that isRemovable allows, which leaves only goals from
                        // classes whose names contain "mobchip", and only when pathfinder.mobchip
                        // is set.
                        mob.bN.b().removeIf(pgw -> isRemovable(pgw.k()));
                    }
                    
                    // Breed and panic goals go only to EntityAnimal handles, while tempt below can
                    // also reach villagers.
                    if(mob instanceof EntityAnimal)
                    {
                        if(breedEnabled)
                        {
                            overwriteGoal(mob.bN, PathfinderGoalBreed.class, 0, new OptimizedBreedGoal((EntityAnimal) mob));
                        }
                        
                        if(panicEnabled)
                        {
                            overwriteGoal(mob.bN, PathfinderGoalPanic.class, 2, new OptimizedPanicGoal(mob));
                        }
                    }
                    
                    if(temptEnabled)
                    {
                        Item item;
                        
                        // Only the listed types get a tempt goal; any other creature gets a null
                        // item and is skipped by the check below.
                        if(mob instanceof EntityVillager)
                        {
                            item = Items.nH;
                        }
                        
                        else if(mob instanceof EntityHorse)
                        {
                            item = Items.nB;
                        }
                        
                        else if(mob instanceof EntityPig)
                        {
                            item = Items.th;
                        }
                        
                        else if((mob instanceof EntityCow) || (mob instanceof EntitySheep))
                        {
                            item = Items.oE;
                        }
                        
                        else if((mob instanceof EntityChicken) || (mob instanceof EntityParrot))
                        {
                            item = Items.oD;
                        }
                        
                        else item = null;
                        
                        if(item != null)
                        {
                            overwriteGoal(mob.bN, PathfinderGoalTempt.class, 1, new OptimizedTemptGoal(mob, item));
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Matches the exact class only, so subclasses of clazz survive, and isRemovable is not
     * consulted here. The new goal is added even when nothing was removed.
     */
    public void overwriteGoal(PathfinderGoalSelector goalSelector, Class<?> clazz, int priority, PathfinderGoal goal)
    {
        goalSelector.b().removeIf(obj -> obj.k().getClass().equals(clazz));
        goalSelector.a(priority, goal);
    }
    
    public boolean isRemovable(PathfinderGoal goal)
    {
        // Returns false only when pathfinder.mobchip is true and the goal's class name contains
        // "mobchip"; with the flag off, every goal is removable.
        return !goal.getClass().getName().contains("mobchip") || !mobchip;
    }
    
    public class OptimizedTemptGoal extends PathfinderGoal
    {
        private final EntityCreature mob;
        private final PathfinderTargetCondition targetingConditions;
        private final Item item;
    
        /**
         * Starts at 0, so the first a() call succeeds at once.
         */
        private int cooldown = 0;
        
        public OptimizedTemptGoal(EntityCreature mob, Item item)
        {
            this.mob = mob;
            this.item = item;
            this.a(EnumSet.of(Type.a));
        
            // Each goal builds its own condition from the shared temptTargeting plus shouldFollow,
            // so the item test uses this goal's item.
            this.targetingConditions = temptTargeting.c().a(this::shouldFollow);
        }
    
        @Override
        public boolean a()
        {
            // Post-decrement: after e() sets cooldown to 3, a() returns false three times (3, 2,
            // 1) and true on the fourth call, when it reads 0.
            return cooldown-- <= 0;
        }
    
        private boolean shouldFollow(EntityLiving entity)
        {
            // With trigger_two_hands set, a match on either eK() or eL() counts; otherwise only
            // eK() is checked.
            return temptTriggerBothHands ? entity.eK().a(item) || entity.eL().a(item) : entity.eK().a(item);
        }
    
        public void e()
        {
            // The cooldown resets before the lookup, so a missing player or a cancelled event
            // still waits a full cooldown.
            this.cooldown = temptCooldown;
    
            EntityHuman player = mob.H.a(this.targetingConditions, mob);
            
            if(player == null) return;
            
            if(temptEvent)
            {
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(mob, player, EntityTargetEvent.TargetReason.TEMPT);
            
                if(event.isCancelled()) return;
            }
    
            // With teleport on, the 6.25 threshold is skipped and the mob is moved to the player
            // on every run.
            if((mob.f(player) < 6.25D) && !temptTeleport)
            {
                mob.G().n();
            } else
            {
                if(temptTeleport)
                {
                    mob.b(player.dl(), player.dn(), player.dr());
                } else
                {
                    // Non-animals that get this goal, villagers here, always use the fixed speed
                    // 0.35 instead of animals.tempt.speed.
                    mob.G().a(player, mob instanceof EntityAnimal ? temptSpeed : 0.35D);
                }
            }
        }
    }
    
    public class OptimizedPanicGoal extends PathfinderGoal {
    
        protected final EntityCreature mob;
        private EntityLiving lastHurtByMob;
        private int cooldown = 0;
        
        public OptimizedPanicGoal(EntityCreature mob) {
            this.mob = mob;
            this.a(EnumSet.of(Type.a));
        }
    
        @Override
        public boolean a()
        {
            // Short-circuit: while cooldown is above 0, lastHurtByMob keeps its old value, and it
            // is reassigned only once the cooldown has run out.
            return cooldown-- <= 0 && (lastHurtByMob = mob.ea()) != null;
        }
        
        public boolean b() {
            // Keeps running while mob.f(lastHurtByMob) stays below the squared panic range.
            return mob.f(lastHurtByMob) < panicRange;
        }
    
        public void e() {
            Vec3D randomPos = DefaultRandomPos.a(mob, 16, 7, lastHurtByMob.de());
            
            if (randomPos != null)
            {
                // The cooldown is set only when a position was found, so a failed pick lets a()
                // succeed again on the next check.
                this.cooldown = panicCooldown;
                this.mob.G().a(randomPos.c, randomPos.d, randomPos.e, panicSpeed);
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
        
        public boolean a() {
            
            // partner is assigned before the event fires, so a cancelled event still leaves the
            // field set.
            if(!(this.animal.fW() && (this.partner = this.getFreePartner()) != null)) return false;
            
            if(breedEvent)
            {
                // The event uses reason CUSTOM, and cancelling it only stops this attempt.
                EntityTargetLivingEntityEvent event = CraftEventFactory.callEntityTargetLivingEvent(animal, partner, EntityTargetEvent.TargetReason.CUSTOM);
                if(event.isCancelled()) return false;
            }
            return true;
        }
    
        public boolean b() {
            return this.partner.bq() && this.partner.fW();
        }
        
        public void e() {
            // Both branches call a(world, partner) right away; the non-teleport branch only starts
            // pathing with G().a and does not wait for arrival.
            if(breedTeleport)
            {
                animal.n(partner.dl(), partner.dn(), partner.dr());
                animal.a(this.animal.H.getMinecraftWorld(), this.partner);
            } else
            {
                animal.G().a(partner, breedSpeed);
                animal.a(this.animal.H.getMinecraftWorld(), this.partner);
            }
        }
    
        private EntityAnimal getFreePartner() {
            // Searches only the animal's own runtime class, so for example a cow looks only for
            // other cows, within g(8.0) of cD() and filtered by breedTargeting.
            List<? extends EntityAnimal> nearbyEntities = this.animal.H.a(this.animal.getClass(), breedTargeting, this.animal, this.animal.cD().g(8.0));
            // Keeps candidates that pass animal::a and picks the one with the smallest animal.f
            // value; null results both from an empty list and from no candidate passing the
            // filter.
            return nearbyEntities.isEmpty() ? null : nearbyEntities.stream().filter(this.animal::a).min(Comparator.comparingDouble(this.animal::f)).orElse(null);
        }
        
    }
    
}
