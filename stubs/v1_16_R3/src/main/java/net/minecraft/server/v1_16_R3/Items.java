// Stand-in for the server's class Items.
package net.minecraft.server.v1_16_R3;

public class Items {
    public static final Item AIR = new Item();
    public static final Item APPLE = new Item();
    public static final Item CARROT = new Item();
    public static final Item EMERALD = new Item();
    public static final Item WHEAT = new Item();
    public static final Item WHEAT_SEEDS = new Item();
}
