// Stand-in for the server's class PathfinderTargetCondition.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityLiving;

public record PathfinderTargetCondition(double range, Predicate<EntityLiving> predicate) {
    public static PathfinderTargetCondition b() {
        return new PathfinderTargetCondition(0, entity -> true);
    }

    public PathfinderTargetCondition a(double range) {
        return new PathfinderTargetCondition(range, predicate);
    }

    public PathfinderTargetCondition a(Predicate<EntityLiving> predicate) {
        return new PathfinderTargetCondition(range, predicate);
    }

    public PathfinderTargetCondition c() {
        return this;
    }

    public PathfinderTargetCondition d() {
        return this;
    }

    public boolean test(EntityLiving entity, EntityLiving target) {
        // Range 0 passes only zero distance; the server skips the distance check then.
        return entity.f(target) <= range * range && predicate.test(target);
    }
}
