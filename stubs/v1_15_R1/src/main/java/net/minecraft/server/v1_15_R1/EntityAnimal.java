// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntityAnimal.
package net.minecraft.server.v1_15_R1;

import org.bukkit.inventory.ItemStack;

public class EntityAnimal extends EntityAgeable {
    public int loveTicks;
    public EntityPlayer breedCause;
    public ItemStack breedItem;

    /**
     * Every animal gets a breed goal here, while in the server each species registers its own
     * goals.
     */
    public EntityAnimal() {
        goalSelector.a(2, new PathfinderGoalBreed(this));
    }

    public boolean isInLove() {
        return loveTicks > 0;
    }

    public void resetLove() {
        loveTicks = 0;
    }

    public EntityPlayer getBreedCause() {
        return breedCause;
    }

    public boolean mate(EntityAnimal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }
}
