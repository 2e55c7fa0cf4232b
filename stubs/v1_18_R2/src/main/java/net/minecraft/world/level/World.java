// Stand-in for the server's class World: its entities and the searches among them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.craftbukkit.v1_18_R2.CraftWorld;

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

    public void addEntity(Entity entity) {
        entity.s = this;
        entities.add(entity);
    }

    public EntityHuman a(PathfinderTargetCondition condition, EntityLiving looker) {
        return entities.stream().filter(ent -> ent instanceof EntityHuman human && condition.a(looker, human))
                .map(EntityHuman.class::cast).min(Comparator.comparingDouble(looker::f)).orElse(null);
    }

    public <T extends EntityLiving> List<T> a(Class<T> clazz, PathfinderTargetCondition condition, EntityLiving looker, AxisAlignedBB box) {
        return entities.stream().filter(clazz::isInstance).map(clazz::cast)
                .filter(ent -> box.contains(ent.cV()) && condition.a(looker, ent)).toList();
    }
}
