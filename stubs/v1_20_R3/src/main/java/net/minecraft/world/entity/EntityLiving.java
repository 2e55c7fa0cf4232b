// Stand-in for the server's class net.minecraft.world.entity.EntityLiving.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

/**
 * Concrete here; the server's EntityLiving is abstract.
 */
public class EntityLiving extends Entity {
    public boolean collides = true;
    public EntityLiving lastHurtByMob;
    public ItemStack mainHand = new ItemStack(null), offHand = new ItemStack(null);

    public EntityLiving eh() {
        return lastHurtByMob;
    }

    public ItemStack eT() {
        return mainHand;
    }

    public ItemStack eU() {
        return offHand;
    }
}
