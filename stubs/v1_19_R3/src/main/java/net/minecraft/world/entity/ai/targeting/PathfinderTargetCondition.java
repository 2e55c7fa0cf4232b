// Stand-in for the server's class net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityLiving;

public record PathfinderTargetCondition(double range, Predicate<EntityLiving> selector) {
    public static PathfinderTargetCondition b() {
        return new PathfinderTargetCondition(0, target -> true);
    }

    public PathfinderTargetCondition a(double range) {
        return new PathfinderTargetCondition(range, selector);
    }

    public PathfinderTargetCondition a(Predicate<EntityLiving> selector) {
        return new PathfinderTargetCondition(range, selector);
    }

    public PathfinderTargetCondition c() {
        return this;
    }

    public PathfinderTargetCondition d() {
        return this;
    }

    /**
     * No line-of-sight or visibility checks are made in this stub, unlike the game's condition,
     * which can require them.
     */
    public boolean test(EntityLiving source, EntityLiving target) {
        return source != target && target.bq() && (range <= 0 || source.f(target) <= range * range) && selector.test(target);
    }
}
