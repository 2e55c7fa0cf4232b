// Stand-in for the server's class net.minecraft.server.v1_15_R1.MinecraftServer.
package net.minecraft.server.v1_15_R1;

public class MinecraftServer {
    public final double[] recentTps = {20.0, 20.0, 20.0};
}
