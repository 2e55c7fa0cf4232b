/*
 * Registers creatures found around each player in a world's entity tracker, and removes tracker
 * entries that no live connection still holds. When disable_ticking is set, ticking is paused and
 * resumed to match. checkWorld and untrackProcess both work on the PlayerChunkMap's J map, which
 * is keyed by ent.al(). checkWorld adds an entity through a private method only when its key is
 * absent. untrackProcess removes entries whose f set is empty or holds a single disconnected
 * connection. The private method and EntityTracker's entity field are looked up once in the
 * constructor and reused by both passes.
 */
package xyz.pelmetia.lagfixer.nms.v1_20_R4;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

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
import org.bukkit.craftbukkit.v1_20_R4.CraftWorld;
import org.bukkit.craftbukkit.v1_20_R4.entity.CraftCreature;

import xyz.pelmetia.lagfixer.modules.CustomTrackerModule;
import xyz.pelmetia.lagfixer.utils.ReflectionUtils;

public class CustomTracker extends CustomTrackerModule.NMS {

    private final boolean disableTicking;
    private final double range;
    private final PathfinderTargetCondition target;

    private Method addEntityMethod;
    private Field entityField;

    public CustomTracker(CustomTrackerModule module) {
        super(module);
        ConfigurationSection section = getModule().getSection();

        disableTicking = section.getBoolean("disable_ticking");
        range = section.getDouble("range");
        // The targeting condition is built once from the configured range and reused by every
        // checkWorld pass.
        target = PathfinderTargetCondition.b().a(range).d();

        try{
            // The method is found by its name "a" and an Entity parameter, and the field by its
            // Entity type. A lookup failure is only printed, so construction still completes.
            addEntityMethod = ReflectionUtils.getPrivateMethod(PlayerChunkMap.class, "a", Entity.class);
            entityField = ReflectionUtils.getPrivateField(PlayerChunkMap.EntityTracker.class, Entity.class);
        }catch(NoSuchMethodException | SecurityException | IllegalArgumentException ex){
            getModule().getPlugin().printError(ex);
        }

    }

    @Override
    public void setAware(org.bukkit.entity.Entity ent, boolean aware) {
        // Non-creature entities are ignored.
        if (ent instanceof CraftCreature)
            ((CraftCreature) ent).getHandle().aware = aware;
    }

    public void setTicking(Entity entity, boolean ticking){
        // Null or invalid entities are ignored, and nothing changes at all unless disable_ticking
        // is set.
        if (entity == null || !entity.valid || !disableTicking) {
            return;
        }

        // Long.MIN_VALUE is used when pausing, so the entity's last activation looks as old as
        // possible. Resuming stamps the current server tick.
        entity.activatedTick = ticking ? MinecraftServer.currentTick : Long.MIN_VALUE;
        if (entity instanceof EntityCreature){
            ((EntityCreature) entity).aware = ticking;
        }
    }

    @Override
    public void checkWorld(World world){
        WorldServer worldServer = ((CraftWorld) world).getHandle();
        PlayerChunkMap map = worldServer.l().a;

        for (EntityPlayer player : worldServer.x()){
            // The filter drops entities whose al() key is already in J, and invalid ones, so a
            // creature that is already tracked is not added again.
            worldServer.a(EntityCreature.class, target, player, player.cK().g(range)).stream()
                    .filter(ent -> !map.J.containsKey(ent.al()) && ent.valid)
                    .forEach(ent -> {
                        try {
                            addEntityMethod.invoke(map, ent);
                        } catch (IllegalAccessException | InvocationTargetException ex) {
                            getModule().getPlugin().printError(ex);
                        }
                        // This still runs when the reflective call has failed and only printed its
                        // error.
                        setTicking(ent, true);
                        getModule().getPlugin().getLogger().info("Tracked entity " + ent.al());
                    });
        }
    }


    @Override
    public void untrackProcess(World world) {
        PlayerChunkMap map = ((CraftWorld) world).getHandle().l().a;

        var iterator = map.J.values().iterator();
        while (iterator.hasNext()) {
            PlayerChunkMap.EntityTracker tracked = iterator.next();

            Entity ent;

            try {
                // If the tracker's entity cannot be read, the error is printed and the entry is
                // left in place.
                ent = (Entity) entityField.get(tracked);
            } catch (IllegalArgumentException | IllegalAccessException ex) {
                getModule().getPlugin().printError(ex);
                continue;
            }

            // Players, armor stands whose ah() is not null, and any class whose full name contains
            // the lowercase "boss" are never untracked.
            if (ent instanceof EntityPlayer || ent.getClass().getName().contains("boss") || (ent instanceof EntityArmorStand && ent.ah() != null)) {
                getModule().getPlugin().getLogger().info("Skipped untracking");
                continue;
            }

            // For example, an f set of two connections with one disconnected is kept, while a
            // single disconnected connection counts as removable.
            boolean remove = tracked.f.isEmpty() || (tracked.f.size() == 1 && tracked.f.stream().anyMatch(conn -> conn.o().c.isDisconnected())); // Check if disconnected

            if (remove) {
                // Removed through the iterator, so the pass goes on over the rest of J.
                iterator.remove();
                // The entry is taken out of J before tracked.a() runs, and only then is ticking
                // paused.
                tracked.a();

                setTicking(ent, false);
                getModule().getPlugin().getLogger().info("Untracked entity " + ent.al());
            }
        }
    }

}
