// Stand-in for the server's class EntityAnimal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.goal.PathfinderGoalBreed;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;

import org.bukkit.craftbukkit.v1_18_R2.CraftWorld;

public class EntityAnimal extends EntityCreature {
    public int loveTicks;

    public EntityAnimal() {
        bQ.a(1, new PathfinderGoalPanic());
        bQ.a(2, new PathfinderGoalBreed());
        bQ.a(3, new PathfinderGoalTempt());
    }

    public boolean fF() {
        return loveTicks > 0;
    }

    /**
     * Does not check that both animals are the same kind, unlike the game, which only pairs
     * animals of one class.
     */
    public boolean a(EntityAnimal other) {
        return other != this && fF() && other.fF();
    }

    public void a(CraftWorld world, EntityAnimal partner) {
        try {
            EntityAnimal baby = getClass().getConstructor().newInstance();
            baby.m(dc(), de(), di());
            world.addEntity(baby);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        loveTicks = 0;
        partner.loveTicks = 0;
    }
}
