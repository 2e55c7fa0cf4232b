// Stand-in for the server's class ItemStack.
package net.minecraft.server.v1_16_R3;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
