// Stand-in for the server's class net.minecraft.server.level.ChunkProviderServer.
package net.minecraft.server.level;

public class ChunkProviderServer {
    public final PlayerChunkMap a;

    public ChunkProviderServer(WorldServer level) {
        a = new PlayerChunkMap(level);
    }
}
