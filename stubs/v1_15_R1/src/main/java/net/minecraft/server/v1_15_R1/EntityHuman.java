// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntityHuman.
package net.minecraft.server.v1_15_R1;

public class EntityHuman extends Entity {
    public ItemStack mainHand = new ItemStack(Items.AIR);
    public ItemStack offHand = new ItemStack(Items.AIR);

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    public ItemStack getItemInOffHand() {
        return offHand;
    }

    /**
     * Does nothing in this stub, while the server counts the statistic for the player.
     */
    public void a(String statistic) {
    }
}
