// Stand-in for the server's class PathfinderTargetCondition.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityLiving;

public record PathfinderTargetCondition(double range, Predicate<EntityLiving> selector) {
    public static PathfinderTargetCondition b() {
        return new PathfinderTargetCondition(0, entity -> true);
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
     * With range 0, this stub passes only targets at zero distance, while the game skips the
     * distance check for a non-positive range.
     */
    public boolean a(EntityLiving looker, EntityLiving target) {
        return looker.f(target) <= range * range && selector.test(target);
    }
}
