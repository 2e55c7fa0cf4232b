// Stand-in for the server's class net.minecraft.world.item.Items.
package net.minecraft.world.item;

public class Items {
    public static final Item nH = new Item(), nB = new Item(), th = new Item(), oE = new Item(), oD = new Item();
}
