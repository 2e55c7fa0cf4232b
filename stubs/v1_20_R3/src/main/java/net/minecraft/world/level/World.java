// Stand-in for the server's class net.minecraft.world.level.World: its entities, their goals ticked each tick.
package net.minecraft.world.level;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.craftbukkit.v1_20_R3.CraftWorld;

public class World {
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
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

    public void addFreshEntity(Entity entity) {
        entity.world = this;
        entities.add(entity);
    }

    public EntityHuman a(PathfinderTargetCondition condition, EntityLiving source) {
        return entities.stream().filter(ent -> ent instanceof EntityHuman).map(ent -> (EntityHuman) ent)
                .filter(player -> condition.a(source, player)).min(Comparator.comparingDouble(source::f)).orElse(null);
    }

    public <T extends EntityLiving> List<T> a(Class<T> clazz, PathfinderTargetCondition condition, EntityLiving source, AxisAlignedBB box) {
        return entities.stream().filter(clazz::isInstance).map(clazz::cast)
                .filter(ent -> box.intersects(ent.cH()) && condition.a(source, ent)).toList();
    }

    public void tick() {
        for (Entity entity : entities) {
            if (entity instanceof EntityCreature creature) {
                creature.bO.tick();
                creature.bP.tick();
            }
        }
    }
}
