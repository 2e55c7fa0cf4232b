// Stand-in for the server's class net.minecraft.server.v1_15_R1.Chunk.
package net.minecraft.server.v1_15_R1;

import java.util.HashMap;
import java.util.Map;

public class Chunk {
    public final Map<Long, Object> tileEntities = new HashMap<>();
}
