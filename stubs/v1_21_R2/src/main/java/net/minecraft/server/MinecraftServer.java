// Stand-in for the server's class.
package net.minecraft.server;

public class MinecraftServer {
    public static int currentTick;
}
