// Stand-in for the server's class net.minecraft.world.entity.EntityCreature: its goal selectors and navigation.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.PathfinderGoalSelector;
import net.minecraft.world.entity.ai.navigation.NavigationAbstract;

public class EntityCreature extends EntityLiving {
    public final PathfinderGoalSelector bO = new PathfinderGoalSelector(), bP = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract();

    public NavigationAbstract N() {
        return navigation;
    }
}
