// Stand-in for the server's class.
package net.minecraft.server.level;

public class ChunkProviderServer {
    public final PlayerChunkMap a;

    ChunkProviderServer(WorldServer level) {
        this.a = new PlayerChunkMap(level);
    }
}
