// Stand-in for the server's class EntityAnimal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.goal.PathfinderGoalBreed;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;
import net.minecraft.world.level.World;

public abstract class EntityAnimal extends EntityCreature {
    public int loveTicks;

    protected EntityAnimal() {
        bP.a(1, new PathfinderGoalPanic());
        bP.a(2, new PathfinderGoalBreed());
        bP.a(3, new PathfinderGoalTempt());
    }

    public boolean isInLove() {
        return loveTicks > 0;
    }

    public boolean mate(EntityAnimal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    public void a(World world, EntityAnimal partner) {
        EntityAnimal baby;
        try {
            baby = (EntityAnimal) bukkitEntity.getClass().getConstructor().newInstance().getHandle();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        baby.setPosition(locX(), locY(), locZ());
        world.addEntity(baby);
        loveTicks = 0;
        partner.loveTicks = 0;
    }
}
