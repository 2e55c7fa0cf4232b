// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntityCreature.
package net.minecraft.server.v1_15_R1;

public class EntityCreature extends Entity {
    public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
    public final PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
    public boolean persistent;
    private final NavigationAbstract navigation = new NavigationAbstract();
    private boolean noAI;

    public NavigationAbstract getNavigation() {
        return navigation;
    }

    public boolean isNoAI() {
        return noAI;
    }

    public void setNoAI(boolean noAI) {
        this.noAI = noAI;
    }

    public static class NavigationAbstract {
        public Entity target;
        public double speed;

        /**
         * This stub only records the target and speed, while the server computes a path and
         * returns whether one was found.
         */
        public void a(Entity target, double speed) {
            this.target = target;
            this.speed = speed;
        }

        public void o() {
            target = null;
        }
    }
}
