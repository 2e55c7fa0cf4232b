// Stand-in for the server's class net.minecraft.world.entity.animal.EntityAnimal: love and breeding.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.goal.PathfinderGoalBreed;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;
import net.minecraft.world.level.World;

import org.bukkit.craftbukkit.v1_20_R3.entity.CraftEntity;

public class EntityAnimal extends EntityCreature {
    public int loveTicks;

    public EntityAnimal() {
        bO.a(1, new PathfinderGoalPanic());
        bO.a(2, new PathfinderGoalBreed());
        bO.a(3, new PathfinderGoalTempt());
    }

    public boolean gi() {
        return loveTicks > 0;
    }

    public boolean a(EntityAnimal other) {
        return other != this && other.getClass() == getClass() && gi() && other.gi();
    }

    public void a(World world, EntityAnimal partner) {
        EntityAnimal baby = CraftEntity.newInstance(getClass());
        baby.c(dr(), dt(), dx());
        world.addFreshEntity(baby);
        loveTicks = 0;
        partner.loveTicks = 0;
    }
}
