// Stand-in for the server's class net.minecraft.server.level.WorldServer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.craftbukkit.v1_20_R4.CraftWorld;

public class WorldServer {
    public final List<Entity> entities = new ArrayList<>();
    public final CraftWorld world;
    final PlayerList playerList;
    private final ChunkProviderServer chunkSource = new ChunkProviderServer();
    private final GameRules gameRules = new GameRules();

    public WorldServer(CraftWorld world, PlayerList playerList) {
        this.world = world;
        this.playerList = playerList;
    }

    public void addEntity(Entity entity) {
        entity.valid = true;
        entities.add(entity);
        if (entity instanceof EntityPlayer player) {
            playerList.l.add(player);
        }
        chunkSource.a.a(entity);
    }

    public ChunkProviderServer l() {
        return chunkSource;
    }

    public GameRules ab() {
        return gameRules;
    }

    public List<EntityPlayer> x() {
        return a(EntityTypeTest.a(EntityPlayer.class), player -> true);
    }

    public <T extends Entity> List<T> a(EntityTypeTest<T> test, Predicate<? super T> predicate) {
        return entities.stream().map(test::a).filter(Objects::nonNull).filter(predicate).toList();
    }

    public <T extends Entity> List<T> a(Class<T> clazz, PathfinderTargetCondition condition, Entity source, AxisAlignedBB box) {
        // Matches entities whose position lies in the box, where the game tests bounding-box
        // overlap.
        return a(EntityTypeTest.a(clazz), ent -> ent != source && box.contains(ent) && condition.a(source, ent));
    }

    public static class ChunkProviderServer {
        public final PlayerChunkMap a = new PlayerChunkMap();
    }
}
