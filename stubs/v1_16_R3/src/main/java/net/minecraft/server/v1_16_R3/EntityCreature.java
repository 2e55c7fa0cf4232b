// Stand-in for the server's class EntityCreature.
package net.minecraft.server.v1_16_R3;

/**
 * Extends EntityLiving directly, skipping the server's EntityInsentient.
 */
public abstract class EntityCreature extends EntityLiving {
    public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
    public final PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
    public boolean aware = true;
    private final NavigationAbstract navigation = new NavigationAbstract();

    public NavigationAbstract getNavigation() {
        return navigation;
    }
}
