// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_15_R1.Entity;
import net.minecraft.server.v1_15_R1.EntityBoat;
import net.minecraft.server.v1_15_R1.EntityChicken;
import net.minecraft.server.v1_15_R1.EntityCow;
import net.minecraft.server.v1_15_R1.EntityHorse;
import net.minecraft.server.v1_15_R1.EntityMinecartAbstract;
import net.minecraft.server.v1_15_R1.EntityMinecartContainer;
import net.minecraft.server.v1_15_R1.EntityParrot;
import net.minecraft.server.v1_15_R1.EntityPig;
import net.minecraft.server.v1_15_R1.EntityPlayer;
import net.minecraft.server.v1_15_R1.EntitySheep;
import net.minecraft.server.v1_15_R1.EntityVillager;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;

public class CraftEntity extends AbstractCraftEntity {
    private static final Map<Class<? extends Entity>, Class<? extends CraftEntity>> VIEWS = Map.ofEntries(
            Map.entry(EntityCow.class, CraftCow.class), Map.entry(EntityPig.class, CraftPig.class),
            Map.entry(EntitySheep.class, CraftSheep.class), Map.entry(EntityChicken.class, CraftChicken.class),
            Map.entry(EntityHorse.class, CraftHorse.class), Map.entry(EntityParrot.class, CraftParrot.class),
            Map.entry(EntityVillager.class, CraftVillager.class), Map.entry(EntityPlayer.class, CraftPlayer.class),
            Map.entry(EntityBoat.class, CraftBoat.class), Map.entry(EntityMinecartAbstract.class, CraftMinecart.class),
            Map.entry(EntityMinecartContainer.class, CraftMinecartChest.class));

    protected Entity entity;

    public static Entity newHandle(Class<?> api) {
        return newInstance(VIEWS.entrySet().stream().filter(view -> List.of(view.getValue().getInterfaces()).contains(api))
                .findFirst().orElseThrow().getKey());
    }

    public static CraftEntity getEntity(Entity entity) {
        CraftEntity view = newInstance(VIEWS.getOrDefault(entity.getClass(), CraftEntity.class));
        view.entity = entity;
        return view;
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public CraftWorld getWorld() {
        return entity.world.getWorld();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.locX(), entity.locY(), entity.locZ());
    }

    @Override
    public boolean isSilent() {
        return entity.isSilent();
    }

    @Override
    public boolean isValid() {
        return entity.isAlive();
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.getScoreboardTags();
    }
}
