// Stand-in for the server's class net.minecraft.server.v1_15_R1.ItemStack.
package net.minecraft.server.v1_15_R1;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
