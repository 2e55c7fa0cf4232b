// Stand-in for the server's class net.minecraft.server.level.WorldServer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.player.EntityHuman;

import org.bukkit.World;

public class WorldServer {
    public final List<Entity> entities = new ArrayList<>();
    private final ChunkProviderServer chunkSource = new ChunkProviderServer();
    public final World world;

    public WorldServer(World world) {
        this.world = world;
    }

    public WorldServer getMinecraftWorld() {
        return this;
    }

    public ChunkProviderServer m() {
        return chunkSource;
    }

    public List<EntityPlayer> y() {
        return entities.stream().filter(EntityPlayer.class::isInstance).map(EntityPlayer.class::cast).toList();
    }

    public void addFreshEntity(Entity entity) {
        // Only sets the level, the valid flag and the list entry; no tracker is built and no
        // events fire.
        entity.level = this;
        entity.valid = true;
        entities.add(entity);
    }

    public EntityHuman a(PathfinderTargetCondition condition, EntityLiving seeker) {
        return y().stream().filter(player -> condition.a(this, seeker, player)).min(Comparator.comparingDouble(seeker::g)).orElse(null);
    }

    public <T extends EntityLiving> List<T> a(Class<T> clazz, PathfinderTargetCondition condition, EntityLiving seeker, Entity.AxisAlignedBB box) {
        return entities.stream().filter(clazz::isInstance).map(clazz::cast)
                .filter(ent -> box.contains(ent.dB(), ent.dD(), ent.dH()) && condition.a(this, seeker, ent)).toList();
    }

    /**
     * Only goal selectors of aware creatures run; the game's tick also moves and updates every
     * entity.
     */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity instanceof EntityCreature creature && creature.aware) {
                creature.bT.tick();
                creature.bU.tick();
            }
        }
    }

    public static class ChunkProviderServer {
        public final PlayerChunkMap a = new PlayerChunkMap();
    }
}
