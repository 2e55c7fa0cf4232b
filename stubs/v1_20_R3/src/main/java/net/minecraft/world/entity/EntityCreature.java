// Stand-in for the server's class net.minecraft.world.entity.EntityCreature.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.phys.Vec3D;

public class EntityCreature extends EntityLiving {
    public final PathfinderGoalSelector bO = new PathfinderGoalSelector(), bP = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract();

    public NavigationAbstract N() {
        return navigation;
    }

    /**
     * Nested here and only records the target; the server's navigation is a separate class that
     * computes paths.
     */
    public static class NavigationAbstract {
        public Entity targetEntity;
        public Vec3D targetPos;
        public double speed;

        public boolean a(Entity target, double speed) {
            n();
            targetEntity = target;
            this.speed = speed;
            return true;
        }

        public boolean a(double x, double y, double z, double speed) {
            a(null, speed);
            targetPos = new Vec3D(x, y, z);
            return true;
        }

        public void n() {
            targetEntity = null;
            targetPos = null;
            speed = 0;
        }
    }
}
