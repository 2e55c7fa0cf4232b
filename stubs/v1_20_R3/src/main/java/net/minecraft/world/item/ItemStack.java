// Stand-in for the server's class net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean a(Item item) {
        return this.item == item;
    }
}
