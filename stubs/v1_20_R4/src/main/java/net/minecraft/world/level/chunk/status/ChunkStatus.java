// Stand-in for the server's class net.minecraft.world.level.chunk.status.ChunkStatus.
package net.minecraft.world.level.chunk.status;

public final class ChunkStatus {
    public static final ChunkStatus n = new ChunkStatus();
}
