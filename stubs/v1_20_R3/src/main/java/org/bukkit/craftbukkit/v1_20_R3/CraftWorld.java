// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R3.CraftWorld, also the game's world.
package org.bukkit.craftbukkit.v1_20_R3;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.player.EntityHuman;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_20_R3.entity.CraftEntity;

public class CraftWorld extends World {
    public final List<Entity> entities = new CopyOnWriteArrayList<>();

    public CraftWorld(String name) {
        super(name);
    }

    public CraftWorld getMinecraftWorld() {
        return this;
    }

    public EntityHuman a(PathfinderTargetCondition condition, EntityLiving source) {
        return a(EntityHuman.class, condition, source, source.cH().g(Double.MAX_VALUE)).stream()
                .min(Comparator.comparingDouble(source::f)).orElse(null);
    }

    public <T extends EntityLiving> List<T> a(Class<T> clazz, PathfinderTargetCondition condition, EntityLiving source, Entity.AxisAlignedBB box) {
        return entities.stream().filter(clazz::isInstance).map(clazz::cast)
                .filter(ent -> box.contains(ent.dk()) && condition.a(source, ent)).toList();
    }

    @Override
    public List<org.bukkit.entity.Entity> getEntities() {
        return entities.stream().<org.bukkit.entity.Entity>map(Entity::getBukkitEntity).toList();
    }

    @Override
    public <T extends org.bukkit.entity.Entity> T spawn(Location location, Class<T> clazz) {
        // An unsupported class ends in a NoSuchElementException from orElseThrow in this stub,
        // while Bukkit's World.spawn throws IllegalArgumentException for a class it cannot spawn.
        Entity entity = CraftEntity.TYPES.stream().map(Supplier::get)
                .filter(candidate -> clazz.isInstance(candidate.getBukkitEntity())).findFirst().orElseThrow();
        entity.c(location.getX(), location.getY(), location.getZ());
        entity.world = this;
        entities.add(entity);
        return clazz.cast(entity.getBukkitEntity());
    }

    @Override
    public void tick() {
        for (Entity entity : entities) {
            if (entity instanceof EntityCreature creature) {
                creature.bO.tick();
                creature.bP.tick();
            }
        }
    }
}
