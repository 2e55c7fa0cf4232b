// Stand-in for the server's class Items.
package net.minecraft.world.item;

public class Items {
    public static final Item ml = new Item(), mf = new Item(), rl = new Item(), ni = new Item(), nh = new Item();
}
