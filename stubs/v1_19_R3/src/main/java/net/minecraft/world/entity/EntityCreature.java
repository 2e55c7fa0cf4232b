// Stand-in for the server's class net.minecraft.world.entity.EntityCreature.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.phys.Vec3D;

public abstract class EntityCreature extends EntityLiving {
    public final PathfinderGoalSelector bN = new PathfinderGoalSelector();
    public final PathfinderGoalSelector bO = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract();

    public NavigationAbstract G() {
        return navigation;
    }

    public static class NavigationAbstract {
        public Entity target;
        public Vec3D pos;
        public double speed;

        /**
         * Only records the target and speed in this stub, while the game's navigation builds a
         * path and can fail.
         */
        public void a(Entity entity, double speed) {
            n();
            target = entity;
            this.speed = speed;
        }

        public void a(double x, double y, double z, double speed) {
            n();
            pos = new Vec3D(x, y, z);
            this.speed = speed;
        }

        public void n() {
            target = null;
            pos = null;
        }
    }
}
