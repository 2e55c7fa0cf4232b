// Stand-in for the server's class EntityCreature.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;

public class EntityCreature extends EntityLiving {
    public final PathfinderGoalSelector bQ = new PathfinderGoalSelector(), bR = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract();

    public NavigationAbstract D() {
        return navigation;
    }
}
