// Stand-in for the server's class Item.
package net.minecraft.world.item;

public class Item {
}
