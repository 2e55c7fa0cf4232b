// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R3.entity.CraftEntity: the Bukkit view of a game entity.
package org.bukkit.craftbukkit.v1_20_R3.entity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.EntityChicken;
import net.minecraft.world.entity.animal.EntityCow;
import net.minecraft.world.entity.animal.EntityParrot;
import net.minecraft.world.entity.animal.EntityPig;
import net.minecraft.world.entity.animal.EntitySheep;
import net.minecraft.world.entity.animal.horse.EntityHorse;
import net.minecraft.world.entity.npc.EntityVillager;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.entity.vehicle.EntityBoat;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;

public abstract class CraftEntity extends AbstractCraftEntity {
    private static final Map<Class<? extends Entity>, Class<? extends CraftEntity>> TYPES = Map.ofEntries(
            Map.entry(EntityCow.class, CraftCreature.CraftCow.class), Map.entry(EntityPig.class, CraftCreature.CraftPig.class),
            Map.entry(EntitySheep.class, CraftCreature.CraftSheep.class), Map.entry(EntityChicken.class, CraftCreature.CraftChicken.class),
            Map.entry(EntityHorse.class, CraftCreature.CraftHorse.class), Map.entry(EntityParrot.class, CraftCreature.CraftParrot.class),
            Map.entry(EntityVillager.class, CraftCreature.CraftVillager.class),
            Map.entry(EntityHuman.class, CraftLivingEntity.CraftPlayer.class), Map.entry(EntityBoat.class, CraftBoat.class),
            Map.entry(EntityMinecartAbstract.class, CraftMinecart.class), Map.entry(EntityMinecartContainer.class, CraftMinecartChest.class));
    protected Entity entity;

    public static CraftEntity getEntity(Entity entity) {
        CraftEntity craft = newInstance(TYPES.get(entity.getClass()));
        craft.entity = entity;
        return craft;
    }

    public static Entity newHandle(Class<?> bukkitClass) {
        return TYPES.entrySet().stream().filter(type -> List.of(type.getValue().getInterfaces()).contains(bukkitClass))
                .findFirst().map(type -> newInstance(type.getKey())).orElseThrow();
    }

    public static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public Entity getHandle() {
        return entity;
    }

    @Override
    public World getWorld() {
        return entity.dM().getWorld();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.dr(), entity.dt(), entity.dx());
    }

    @Override
    public boolean isSilent() {
        return entity.silent;
    }

    @Override
    public boolean isValid() {
        return entity.bx();
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.ak();
    }
}
