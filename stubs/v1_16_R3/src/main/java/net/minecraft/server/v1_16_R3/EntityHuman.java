// Stand-in for the server's class EntityHuman.
package net.minecraft.server.v1_16_R3;

public class EntityHuman extends EntityLiving {
    public ItemStack mainHand = new ItemStack(Items.AIR);
    public ItemStack offHand = new ItemStack(Items.AIR);

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }
}
