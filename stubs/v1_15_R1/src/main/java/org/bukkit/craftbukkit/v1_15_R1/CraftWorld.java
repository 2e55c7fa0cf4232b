// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.CraftWorld.
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_15_R1.Entity;
import net.minecraft.server.v1_15_R1.EntityCreature;
import net.minecraft.server.v1_15_R1.EntityPlayer;
import net.minecraft.server.v1_15_R1.GameRules;
import net.minecraft.server.v1_15_R1.World;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity;

public class CraftWorld extends org.bukkit.World {
    private final World world = new World(this);

    public CraftWorld(String name) {
        super(name);
    }

    public static Map<String, GameRules.GameRuleKey<?>> getGameRulesNMS() {
        // Maps one rule only, while the server maps every game rule name.
        return Map.of("randomTickSpeed", GameRules.RANDOM_TICK_SPEED);
    }

    public World getHandle() {
        return world;
    }

    @Override
    protected CraftChunk createChunk(int x, int z) {
        return new CraftChunk(this, x, z);
    }

    @Override
    public List<org.bukkit.entity.Entity> getEntities() {
        return world.entities.stream().<org.bukkit.entity.Entity>map(Entity::getBukkitEntity).toList();
    }

    @Override
    public <T extends org.bukkit.entity.Entity> T spawn(Location location, Class<T> clazz) {
        Entity entity = CraftEntity.newHandle(clazz);
        entity.setPositionRotation(location.getX(), location.getY(), location.getZ(), 0.0F, 0.0F);
        world.addEntity(entity);
        if (entity instanceof EntityPlayer player) {
            ((CraftServer) Bukkit.getServer()).getHandle().players.add(player);
        }
        return clazz.cast(entity.getBukkitEntity());
    }

    @Override
    public void tick() {
        for (Entity entity : world.entities) {
            if (entity instanceof EntityCreature creature && !creature.isNoAI()) {
                creature.goalSelector.doTick();
                creature.targetSelector.doTick();
            }
        }
        world.entities.removeIf(entity -> entity.dead);
    }
}
