// Stand-in for the server's class EntityLiving.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public abstract class EntityLiving extends Entity {
    public boolean collides = true;
    public ItemStack mainHand = new ItemStack(null);
    public ItemStack offHand = new ItemStack(null);
    private EntityLiving lastDamager;

    public EntityLiving getLastDamager() {
        return lastDamager;
    }

    public void setLastDamager(EntityLiving damager) {
        lastDamager = damager;
    }

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }
}
