// Stand-in for the server's class net.minecraft.server.v1_15_R1.World.
package net.minecraft.server.v1_15_R1;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class World {
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final ChunkProviderServer chunkProvider = new ChunkProviderServer();
    private final CraftWorld world;

    public World(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public ChunkProviderServer getChunkProvider() {
        return chunkProvider;
    }

    public void addEntity(Entity entity) {
        entity.world = this;
        entities.add(entity);
    }

    public void addEntity(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
        // Ignores the reason and fires no spawn event, unlike CraftBukkit.
        addEntity(entity);
    }

    /**
     * Sends nothing in this stub, while the server broadcasts the effect to nearby players.
     */
    public void broadcastEntityEffect(Entity entity, byte effect) {
    }

    public EntityHuman a(PathfinderTargetCondition condition, Entity source) {
        return a(EntityHuman.class, condition, source, null).stream().min(Comparator.comparingDouble(source::h)).orElse(null);
    }

    public <T extends Entity> List<T> a(Class<T> clazz, PathfinderTargetCondition condition, Entity source, Entity.AxisAlignedBB box) {
        return entities.stream().filter(ent -> clazz.isInstance(ent) && (box == null || box.contains(ent)) && condition.a(source, ent))
                .map(clazz::cast).toList();
    }

    public static class ChunkProviderServer {
        public int viewDistance = 10;

        public void setViewDistance(int viewDistance) {
            this.viewDistance = viewDistance;
        }
    }
}
