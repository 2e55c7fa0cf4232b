// Stand-in for the server's class net.minecraft.world.level.World: the game world and its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.craftbukkit.v1_19_R3.CraftWorld;

public class World {
    public final List<Entity> entities = new ArrayList<>();
    private final CraftWorld world;

    public World(CraftWorld world) {
        this.world = world;
    }

    public void addEntity(Entity entity) {
        entity.H = this;
        entities.add(entity);
    }

    public CraftWorld getWorld() {
        return world;
    }

    public World getMinecraftWorld() {
        return this;
    }

    public EntityHuman a(PathfinderTargetCondition condition, EntityLiving source) {
        return entities.stream().filter(ent -> ent instanceof EntityHuman).map(ent -> (EntityHuman) ent)
                .filter(player -> condition.test(source, player)).min(Comparator.comparingDouble(source::f)).orElse(null);
    }

    public <T extends EntityLiving> List<T> a(Class<T> clazz, PathfinderTargetCondition condition, EntityLiving source, AxisAlignedBB box) {
        return entities.stream().filter(clazz::isInstance).map(clazz::cast)
                .filter(ent -> box.intersects(ent.cD()) && condition.test(source, ent)).toList();
    }
}
