// Stand-in for the server's class net.minecraft.world.entity.animal.EntityAnimal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.goal.PathfinderGoalBreed;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;

import org.bukkit.craftbukkit.v1_20_R3.CraftWorld;

public class EntityAnimal extends EntityCreature {
    public int loveTicks;

    /**
     * Gives every animal these three goals; in the server each species registers its own.
     */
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

    public void a(CraftWorld world, EntityAnimal partner) {
        world.spawn(getBukkitEntity().getLocation(), getBukkitEntity().getClass());
        loveTicks = 0;
        partner.loveTicks = 0;
    }
}
