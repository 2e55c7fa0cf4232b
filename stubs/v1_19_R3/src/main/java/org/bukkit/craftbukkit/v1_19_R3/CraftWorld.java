// Stand-in for the server's class org.bukkit.craftbukkit.v1_19_R3.CraftWorld, also the game's world.
package org.bukkit.craftbukkit.v1_19_R3;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity.AxisAlignedBB;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.player.EntityHuman;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_19_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class CraftWorld extends World {
    public final List<net.minecraft.world.entity.Entity> entities = new ArrayList<>();

    public CraftWorld(String name) {
        super(name);
    }

    public CraftWorld getMinecraftWorld() {
        return this;
    }

    public EntityHuman a(PathfinderTargetCondition condition, EntityLiving source) {
        return a(EntityHuman.class, condition, source, source.cD().g(Double.MAX_VALUE)).stream()
                .min(Comparator.comparingDouble(source::f)).orElse(null);
    }

    public <T extends EntityLiving> List<T> a(Class<T> clazz, PathfinderTargetCondition condition, EntityLiving source, AxisAlignedBB box) {
        return entities.stream().filter(clazz::isInstance).map(clazz::cast)
                .filter(ent -> box.contains(ent.de()) && condition.test(source, ent)).toList();
    }

    @Override
    public List<Entity> getEntities() {
        return entities.stream().map(entity -> (Entity) entity.getBukkitEntity()).toList();
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        // An unsupported class ends in a NoSuchElementException from orElseThrow in this stub,
        // while Bukkit's World.spawn throws IllegalArgumentException for a class it cannot spawn.
        var entity = CraftEntity.TYPES.stream().map(Supplier::get)
                .filter(candidate -> clazz.isInstance(candidate.getBukkitEntity())).findFirst().orElseThrow();
        entity.b(location.getX(), location.getY(), location.getZ());
        entity.H = this;
        entities.add(entity);
        return clazz.cast(entity.getBukkitEntity());
    }

    @Override
    public void tick() {
        for (var entity : new ArrayList<>(entities)) {
            if (entity instanceof EntityCreature mob) {
                mob.bO.tick();
                mob.bN.tick();
            }
        }
    }
}
