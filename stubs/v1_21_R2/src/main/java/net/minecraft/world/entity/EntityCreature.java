// Stand-in for the server's class.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;

public class EntityCreature extends EntityLiving {
    public final PathfinderGoalSelector bT = new PathfinderGoalSelector(), bU = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract();
    public boolean aware = true;

    public NavigationAbstract L() {
        return navigation;
    }
}
