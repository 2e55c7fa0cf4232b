// Stand-in for the server's class net.minecraft.server.level.PlayerChunkMap.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.Entity;

import org.bukkit.Bukkit;

public class PlayerChunkMap {
    public final Map<Integer, EntityTracker> K = new HashMap<>();

    private void a(Entity entity) {
        // Uses 3D distance within view distance, unlike the game's horizontal, per-type range.
        double range = Bukkit.getServer().getViewDistance() * 16.0D;
        EntityTracker tracker = new EntityTracker(entity);
        entity.dW().y().stream().filter(player -> player != entity && player.g(entity) <= range * range).forEach(player -> tracker.f.add(player.f_2));
        K.put(entity.ar(), tracker);
    }

    public static class EntityTracker {
        private final Entity entity;
        public final Set<EntityPlayer.PlayerConnection> f = new HashSet<>();

        EntityTracker(Entity entity) {
            this.entity = entity;
        }

        public void a() {
            f.clear();
        }
    }
}
