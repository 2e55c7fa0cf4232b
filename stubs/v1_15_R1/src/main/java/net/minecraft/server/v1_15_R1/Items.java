// Stand-in for the server's class net.minecraft.server.v1_15_R1.Items.
package net.minecraft.server.v1_15_R1;

public class Items {
    public static final Item AIR = new Item();
    public static final Item APPLE = new Item();
    public static final Item CARROT = new Item();
    public static final Item EMERALD = new Item();
    public static final Item WHEAT = new Item();
    public static final Item WHEAT_SEEDS = new Item();
}
