// Stand-in for the server's class net.minecraft.server.level.PlayerChunkMap: the entity trackers.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.server.level.EntityPlayer.PlayerConnection;
import net.minecraft.world.entity.Entity;

public class PlayerChunkMap {
    public final Map<Integer, EntityTracker> J = new HashMap<>();

    void a(Entity entity) {
        // Viewers are chosen once, when the entity is added, by 3D distance within view distance;
        // the game rechecks each tick by horizontal distance and per-type tracking range.
        double range = entity.level.playerList.p() * 16.0;
        Set<PlayerConnection> viewers = entity.level.x().stream()
                .filter(player -> player != entity && player.distanceSquared(entity) <= range * range)
                .map(player -> player.c).collect(Collectors.toCollection(HashSet::new));
        J.put(entity.al(), new EntityTracker(entity, viewers));
    }

    public static class EntityTracker {
        private final Entity entity;
        public final Set<PlayerConnection> f;

        EntityTracker(Entity entity, Set<PlayerConnection> viewers) {
            this.entity = entity;
            f = viewers;
        }

        public void a() {
            f.clear();
        }
    }
}
