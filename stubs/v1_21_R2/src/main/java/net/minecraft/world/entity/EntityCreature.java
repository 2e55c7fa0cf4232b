// Stand-in for the server's class net.minecraft.world.entity.EntityCreature.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.phys.Vec3D;

public class EntityCreature extends EntityLiving {
    public final PathfinderGoalSelector bT = new PathfinderGoalSelector(), bU = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract();
    public boolean aware = true;

    public NavigationAbstract L() {
        return navigation;
    }

    public static class NavigationAbstract {
        public Object target;
        public double speed;

        /**
         * Navigation only records target and speed; nothing moves the mob.
         */
        public void a(Entity entity, double speed) {
            target = entity;
            this.speed = speed;
        }

        public void a(double x, double y, double z, double speed) {
            target = new Vec3D(x, y, z);
            this.speed = speed;
        }

        public void o() {
            target = null;
        }
    }
}
