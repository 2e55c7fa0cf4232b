// Stand-in for the server's class net.minecraft.world.entity.EntityCreature.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;

public abstract class EntityCreature extends EntityLiving {
    public final PathfinderGoalSelector bN = new PathfinderGoalSelector();
    public final PathfinderGoalSelector bO = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract();

    public NavigationAbstract G() {
        return navigation;
    }
}
