// Stand-in for the server's class WorldServer.
package net.minecraft.server.v1_16_R3;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;

public class WorldServer {
    public final List<Entity> entities = new ArrayList<>();
    public final List<EntityHuman> players = new ArrayList<>();
    private final CraftWorld world;

    public WorldServer(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }

    public WorldServer getMinecraftWorld() {
        return this;
    }

    /**
     * Adds the entity without the spawn event the server's addEntity fires.
     */
    public void addEntity(Entity entity) {
        entity.world = this;
        entities.add(entity);
        if (entity instanceof EntityHuman player) {
            players.add(player);
        }
    }

    public EntityHuman a(PathfinderTargetCondition condition, EntityLiving seeker) {
        return players.stream().filter(player -> condition.a(seeker, player)).min(Comparator.comparingDouble(seeker::h)).orElse(null);
    }

    public <T extends EntityLiving> List<T> a(Class<T> clazz, PathfinderTargetCondition condition, EntityLiving seeker, AxisAlignedBB box) {
        return entities.stream().filter(clazz::isInstance).map(clazz::cast).filter(ent -> box.contains(ent) && condition.a(seeker, ent)).toList();
    }
}
