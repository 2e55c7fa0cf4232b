// Stand-in for the server's class EntityCreature.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.phys.Vec3D;

public class EntityCreature extends EntityLiving {
    public final PathfinderGoalSelector bQ = new PathfinderGoalSelector(), bR = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract();

    public NavigationAbstract D() {
        return navigation;
    }

    public static class NavigationAbstract {
        public Entity targetEntity;
        public Vec3D targetPos;
        public double speed;

        /**
         * Only records the target and speed in this stub, while the game's navigation builds a
         * path and can fail.
         */
        public void a(Entity target, double speed) {
            n();
            targetEntity = target;
            this.speed = speed;
        }

        public void a(double x, double y, double z, double speed) {
            n();
            targetPos = new Vec3D(x, y, z);
            this.speed = speed;
        }

        public void n() {
            targetEntity = null;
            targetPos = null;
        }
    }
}
