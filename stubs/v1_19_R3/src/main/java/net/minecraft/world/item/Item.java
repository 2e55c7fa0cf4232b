// Stand-in for the server's class net.minecraft.world.item.Item.
package net.minecraft.world.item;

public class Item {
}
