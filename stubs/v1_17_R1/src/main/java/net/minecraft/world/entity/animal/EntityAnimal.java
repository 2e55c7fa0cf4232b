// Stand-in for the server's class EntityAnimal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.goal.PathfinderGoalBreed;
import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;
import net.minecraft.world.entity.ai.goal.PathfinderGoalTempt;
import net.minecraft.world.level.World;

import org.bukkit.craftbukkit.v1_17_R1.entity.CraftEntity;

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
        // Fires no breed event and drops no experience, unlike the server.
        var baby = CraftEntity.create(bukkitEntity.getClass().getInterfaces()[0]).getHandle();
        baby.enderTeleportTo(locX(), locY(), locZ());
        world.addEntity(baby);
        loveTicks = 0;
        partner.loveTicks = 0;
    }
}
