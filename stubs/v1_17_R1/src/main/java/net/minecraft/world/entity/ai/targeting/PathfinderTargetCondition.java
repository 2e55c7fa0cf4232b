// Stand-in for the server's class PathfinderTargetCondition.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityLiving;

public class PathfinderTargetCondition {
    private double range;
    private Predicate<EntityLiving> predicate = entity -> true;

    public static PathfinderTargetCondition b() {
        return new PathfinderTargetCondition();
    }

    public PathfinderTargetCondition a(double range) {
        this.range = range;
        return this;
    }

    public PathfinderTargetCondition a(Predicate<EntityLiving> predicate) {
        this.predicate = predicate;
        return this;
    }

    public PathfinderTargetCondition c() {
        return b().a(range).a(predicate);
    }

    public PathfinderTargetCondition d() {
        return this;
    }

    public boolean test(EntityLiving entity, EntityLiving target) {
        return entity.f(target) <= range * range && predicate.test(target);
    }
}
