// Stand-in for the server's class EntityCreature.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;

/**
 * Extends EntityLiving directly, skipping the server's EntityInsentient.
 */
public abstract class EntityCreature extends EntityLiving {
    public final PathfinderGoalSelector bP = new PathfinderGoalSelector();
    public final PathfinderGoalSelector bQ = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract();

    public NavigationAbstract getNavigation() {
        return navigation;
    }
}
