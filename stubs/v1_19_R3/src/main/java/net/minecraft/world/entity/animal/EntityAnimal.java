// Stand-in for the server's class net.minecraft.world.entity.animal.EntityAnimal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.goal.PathfinderGoalBreed;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;
import net.minecraft.world.level.World;

public abstract class EntityAnimal extends EntityCreature {
    public boolean inLove;

    protected EntityAnimal() {
        bN.a(1, new PathfinderGoalPanic());
        bN.a(2, new PathfinderGoalBreed());
        bN.a(3, new PathfinderGoalTempt());
    }

    public boolean fW() {
        return inLove;
    }

    public boolean a(EntityAnimal other) {
        return other != this && other.getClass() == getClass() && inLove && other.inLove;
    }

    public void a(World world, EntityAnimal partner) {
        try {
            EntityAnimal baby = getClass().getConstructor().newInstance();
            baby.b(dl(), dn(), dr());
            world.addEntity(baby);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        inLove = false;
        partner.inLove = false;
    }
}
