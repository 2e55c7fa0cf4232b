// Stand-in for the server's class Item.
package net.minecraft.server.v1_16_R3;

public class Item {
}
