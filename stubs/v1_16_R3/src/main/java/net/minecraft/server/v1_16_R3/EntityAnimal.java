// Stand-in for the server's class EntityAnimal.
package net.minecraft.server.v1_16_R3;

import org.bukkit.craftbukkit.v1_16_R3.entity.CraftEntity;

public abstract class EntityAnimal extends EntityCreature {
    public int loveTicks;

    public boolean isInLove() {
        return loveTicks > 0;
    }

    public boolean mate(EntityAnimal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    public void a(WorldServer world, EntityAnimal partner) {
        // Copies the class with no event, experience or baby age, while the server does all three.
        EntityAnimal baby = CraftEntity.newInstance(getClass());
        baby.setPosition(locX(), locY(), locZ());
        world.addEntity(baby);
        loveTicks = 0;
        partner.loveTicks = 0;
    }
}
