// Stand-in for the server's class net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item item) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public boolean a(Item item) {
        return this.item == item;
    }
}
