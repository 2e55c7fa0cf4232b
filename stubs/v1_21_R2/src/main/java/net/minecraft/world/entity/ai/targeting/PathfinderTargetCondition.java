// Stand-in for the server's class net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.BiPredicate;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.EntityLiving;

public class PathfinderTargetCondition {
    private double range;
    private BiPredicate<EntityLiving, WorldServer> selector = (target, world) -> true;

    public static PathfinderTargetCondition b() {
        return new PathfinderTargetCondition();
    }

    public PathfinderTargetCondition a(double range) {
        this.range = range;
        return this;
    }

    public PathfinderTargetCondition a(BiPredicate<EntityLiving, WorldServer> selector) {
        this.selector = selector;
        return this;
    }

    public PathfinderTargetCondition c() {
        return b().a(range).a(selector);
    }

    public PathfinderTargetCondition d() {
        return this;
    }

    public boolean a(WorldServer world, EntityLiving seeker, EntityLiving target) {
        // Tests only identity, validity, distance and the selector; the game also checks line of
        // sight and a 2-block minimum range.
        return target != seeker && target.bL() && (range <= 0 || seeker.g(target) <= range * range) && selector.test(target, world);
    }
}
