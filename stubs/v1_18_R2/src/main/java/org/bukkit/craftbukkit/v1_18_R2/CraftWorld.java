// Stand-in for the server's class CraftWorld, here also the game's World.
package org.bukkit.craftbukkit.v1_18_R2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.horse.EntityHorse;
import net.minecraft.world.entity.npc.EntityVillager;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.phys.AxisAlignedBB;

import org.bukkit.Location;
import org.bukkit.World;

public class CraftWorld extends World {
    public final List<Entity> entities = new ArrayList<>();

    public CraftWorld(String name) {
        super(name);
    }

    public CraftWorld getMinecraftWorld() {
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

    public List<org.bukkit.entity.Entity> getEntities() {
        return entities.stream().map(ent -> (org.bukkit.entity.Entity) ent.getBukkitEntity()).toList();
    }

    /**
     * A class that matches none of the listed kinds makes orElseThrow throw
     * NoSuchElementException, while Bukkit throws IllegalArgumentException; no spawn event is
     * fired here either.
     */
    public <T extends org.bukkit.entity.Entity> T spawn(Location location, Class<T> clazz) {
        // The first game entity whose Bukkit view is of the asked type; the plain minecart comes before the chest one
        Entity entity = Stream.<Supplier<Entity>>of(EntityCow::new, EntityPig::new, EntitySheep::new, EntityChicken::new, EntityHorse::new,
                EntityParrot::new, EntityVillager::new, EntityHuman::new, EntityBoat::new, EntityMinecartAbstract::new, EntityMinecartContainer::new)
                .map(Supplier::get)
                .filter(candidate -> clazz.isInstance(candidate.getBukkitEntity()))
                .findFirst()
                .orElseThrow();
        entity.m(location.getX(), location.getY(), location.getZ());
        addEntity(entity);
        return clazz.cast(entity.getBukkitEntity());
    }

    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity instanceof EntityCreature creature) {
                creature.bR.tick();
                creature.bQ.tick();
            }
        }
    }
}
