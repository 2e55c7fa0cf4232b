// Stand-in for the server's class net.minecraft.world.entity.animal.EntityAnimal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.goal.PathfinderGoalBreed;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;

import org.bukkit.craftbukkit.v1_19_R3.CraftWorld;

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

    /**
     * Spawns through the Bukkit spawn path in this stub, without the EntityBreedEvent or the
     * experience that the server gives on breeding.
     */
    public void a(CraftWorld world, EntityAnimal partner) {
        world.spawn(getBukkitEntity().getLocation(), getBukkitEntity().getClass());
        inLove = false;
        partner.inLove = false;
    }
}
