// Stand-in for the server's class net.minecraft.server.v1_15_R1.ChunkProviderServer.
package net.minecraft.server.v1_15_R1;

public class ChunkProviderServer {
    public int viewDistance = 10;

    public void setViewDistance(int viewDistance) {
        this.viewDistance = viewDistance;
    }
}
