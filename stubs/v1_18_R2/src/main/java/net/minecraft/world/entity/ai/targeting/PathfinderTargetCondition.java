// Stand-in for the server's class PathfinderTargetCondition.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityLiving;

public class PathfinderTargetCondition {
    private double range = -1;
    private Predicate<EntityLiving> selector = entity -> true;

    public static PathfinderTargetCondition b() {
        return new PathfinderTargetCondition();
    }

    public PathfinderTargetCondition a(double range) {
        this.range = range;
        return this;
    }

    public PathfinderTargetCondition a(Predicate<EntityLiving> selector) {
        this.selector = selector;
        return this;
    }

    public PathfinderTargetCondition c() {
        return b().a(range).a(selector);
    }

    public PathfinderTargetCondition d() {
        return this;
    }

    public boolean a(EntityLiving looker, EntityLiving target) {
        return (range < 0 || looker.f(target) <= range * range) && selector.test(target);
    }
}
