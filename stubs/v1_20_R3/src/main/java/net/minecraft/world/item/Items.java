// Stand-in for the server's class net.minecraft.world.item.Items.
package net.minecraft.world.item;

public class Items {
    public static final Item ow = new Item(), oq = new Item(), tY = new Item(), pt = new Item(), ps = new Item();
}
