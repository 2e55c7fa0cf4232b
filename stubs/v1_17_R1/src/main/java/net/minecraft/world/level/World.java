// Stand-in for the server's class World.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.craftbukkit.v1_17_R1.CraftWorld;

public class World {
    public final List<Entity> entities = new ArrayList<>();
    private final CraftWorld world;

    public World(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }

    public World getMinecraftWorld() {
        return this;
    }

    /**
     * Adds the entity without a spawn event, unlike the server.
     */
    public void addEntity(Entity entity) {
        entity.t = this;
        entities.add(entity);
    }

    public EntityHuman a(PathfinderTargetCondition condition, EntityLiving entity) {
        return a(EntityHuman.class, condition, entity, null).stream().min(Comparator.comparingDouble(entity::f)).orElse(null);
    }

    public <T extends EntityLiving> List<T> a(Class<T> clazz, PathfinderTargetCondition condition, EntityLiving entity, AxisAlignedBB box) {
        return entities.stream().filter(clazz::isInstance).map(clazz::cast)
                .filter(other -> (box == null || box.contains(other.getPositionVector())) && condition.test(entity, other)).toList();
    }
}
