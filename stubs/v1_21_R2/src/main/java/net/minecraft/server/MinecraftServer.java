// Stand-in for the server's class net.minecraft.server.MinecraftServer.
package net.minecraft.server;

public class MinecraftServer {
    public static int currentTick;
}
