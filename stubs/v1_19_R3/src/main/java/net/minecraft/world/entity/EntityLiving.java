// Stand-in for the server's class net.minecraft.world.entity.EntityLiving.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public abstract class EntityLiving extends Entity {
    public boolean collides = true;
    public EntityLiving lastHurtByMob;
    public final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};

    public EntityLiving ea() {
        return lastHurtByMob;
    }

    public ItemStack eK() {
        return hands[0];
    }

    public ItemStack eL() {
        return hands[1];
    }
}
