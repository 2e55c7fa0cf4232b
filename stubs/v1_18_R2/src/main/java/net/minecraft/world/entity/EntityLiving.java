// Stand-in for the server's class EntityLiving.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class EntityLiving extends Entity {
    public boolean collides = true;
    public EntityLiving lastHurtByMob;
    public ItemStack mainHand = new ItemStack(null), offHand = new ItemStack(null);

    public EntityLiving dM() {
        return lastHurtByMob;
    }

    public ItemStack es() {
        return mainHand;
    }

    public ItemStack et() {
        return offHand;
    }
}
