// Stand-in for the server's class net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition: range and predicate.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityLiving;

public class PathfinderTargetCondition {
    private double range = -1;
    private Predicate<EntityLiving> selector;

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

    public boolean a(EntityLiving source, EntityLiving target) {
        return source != target && target.bx() && (range < 0 || source.f(target) <= range * range)
                && (selector == null || selector.test(target));
    }
}
