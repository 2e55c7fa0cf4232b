/*
 * Adds and drops entity trackers in a world's PlayerChunkMap through reflection, and toggles
 * ticking for the entities involved. checkWorld scans each player's nearby creatures and registers
 * any whose ar() is not yet a key in map.K, using the private a(Entity) method looked up in the
 * constructor. untrackProcess walks map.K and drops trackers that have no connection, or exactly
 * one that is disconnected. Both paths go through setTicking, which acts only when disable_ticking
 * is set.
 */
package xyz.pelmetia.lagfixer.nms.v1_21_R2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.PlayerChunkMap;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition;
import net.minecraft.world.entity.decoration.EntityArmorStand;

import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_21_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_21_R2.entity.CraftCreature;

import xyz.pelmetia.lagfixer.modules.CustomTrackerModule;
import xyz.pelmetia.lagfixer.utils.ReflectionUtils;

public class CustomTracker extends CustomTrackerModule.NMS {

    private final boolean disableTicking;
    private final double range;
    private final PathfinderTargetCondition target;
    /**
     * Looked up once in the constructor; if the lookup throws, the error is printed and these
     * fields keep their default null.
     */
    private Field entityField;
    private Method addEntityMethod;

    public CustomTracker(CustomTrackerModule module) {
        super(module);
        ConfigurationSection section = getModule().getSection();
        this.disableTicking = section.getBoolean("disable_ticking");
        this.range = section.getDouble("range");
        // range is used twice: for this target condition and to size the box searched around each
        // player in checkWorld.
        this.target = PathfinderTargetCondition.b().a(range).d();
        try {
            this.addEntityMethod = ReflectionUtils.getPrivateMethod(PlayerChunkMap.class, "a", Entity.class);
            this.entityField = ReflectionUtils.getPrivateField(PlayerChunkMap.EntityTracker.class, Entity.class);
        } catch (NoSuchMethodException | SecurityException | IllegalArgumentException ex) {
            getModule().getPlugin().printError(ex);
        }
    }

    public void setAware(org.bukkit.entity.Entity ent, boolean aware) {
        if (ent instanceof CraftCreature c) c.getHandle().aware = aware;
    }

    public void setTicking(Entity entity, boolean ticking) {
        // Unless disable_ticking is true this is a no-op, for both enabling and disabling.
        if (entity == null || !entity.valid || !this.disableTicking) {
            return;
        }
        // Enabling stamps the current server tick into activatedTick and disabling writes
        // Long.MIN_VALUE; creatures also get aware set to the same flag.
        entity.activatedTick = ticking ? MinecraftServer.currentTick : Long.MIN_VALUE;
        if (entity instanceof EntityCreature) ((EntityCreature) entity).aware = ticking;
    }

    public void checkWorld(World world) {
        WorldServer ws = ((CraftWorld) world).getHandle();
        PlayerChunkMap map = ws.m().a;
        for (EntityPlayer player : ws.y()) {
            for (Entity ent : ws.a(EntityCreature.class, target, player, player.cR().g(this.range))) {
                // Only valid entities whose ar() is absent from map.K are registered. setTicking
                // and the log line run even when the reflective call throws, since the catch only
                // prints.
                if (!map.K.containsKey(ent.ar()) && ent.valid) {
                    try {
                        addEntityMethod.invoke(map, ent);
                    } catch (IllegalAccessException | InvocationTargetException ex) {
                        getModule().getPlugin().printError(ex);
                    }
                    this.setTicking(ent, true);
                    getModule().getPlugin().getLogger().info("Tracked entity " + ent.ar());
                }
            }
        }
    }

    @Override
    public void untrackProcess(World world) {
        PlayerChunkMap map = ((CraftWorld) world).getHandle().m().a;
        // An explicit Iterator lets trackers be removed from map.K's values during the walk
        // without a ConcurrentModificationException.
        for (Iterator<PlayerChunkMap.EntityTracker> iterator = map.K.values().iterator(); iterator.hasNext();) {
            PlayerChunkMap.EntityTracker tracked = iterator.next();
            Entity ent;
            try {
                ent = (Entity) this.entityField.get(tracked);
            } catch (IllegalArgumentException | IllegalAccessException ex) {
                getModule().getPlugin().printError(ex);
                continue;
            }
            // Never untracked: players, any class whose name contains boss, and armor stands whose
            // an() is non-null.
            if (ent instanceof EntityPlayer || ent.getClass().getName().contains("boss") || ent instanceof EntityArmorStand && ent.an() != null) {
                getModule().getPlugin().getLogger().info("Skipped untracking");
                continue;
            }
            // Untracks when the tracker's f set is empty, or holds exactly one connection whose
            // f_2 reports isDisconnected(); two or more connections keep the tracker even if all
            // are disconnected.
            if (tracked.f.isEmpty() || tracked.f.size() == 1 && tracked.f.stream().anyMatch(connection -> connection.o().f_2.isDisconnected())) {
                iterator.remove();
                tracked.a();
                // Removal goes through the iterator, then the removed tracker's a() runs and
                // ticking is turned off.
                this.setTicking(ent, false);
                getModule().getPlugin().getLogger().info("Untracked entity " + ent.ar());
            }
        }
    }
}
