// Stand-in for the server's class Items.
package net.minecraft.world.item;

public class Items {
    public static final Item mf = new Item();
    public static final Item ml = new Item();
    public static final Item nh = new Item();
    public static final Item ni = new Item();
    public static final Item rl = new Item();
}
