// Stand-in for the server's class ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item item) {
    public boolean a(Item other) {
        return item == other;
    }
}
