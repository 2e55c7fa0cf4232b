/*
 * Version-bound helpers for view distance, random tick speed, string values on items, spawn
 * limits, TPS, ping and switching entity AI. The chunk-load handler onLoad passes the chunk's
 * entities to the custom AI and vehicle modules where each is loaded and allowed for that world.
 * It then sorts those entities into SupportManager's per-world creature, item and projectile sets.
 */
package xyz.pelmetia.lagfixer.nms.v1_15_R1;

import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_15_R1.EntityCreature;
import net.minecraft.server.v1_15_R1.EntityPlayer;
import net.minecraft.server.v1_15_R1.GameRules;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.GameRule;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_15_R1.CraftChunk;
import org.bukkit.craftbukkit.v1_15_R1.CraftServer;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftCreature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

import xyz.pelmetia.lagfixer.managers.ModuleManager;
import xyz.pelmetia.lagfixer.managers.SupportManager;
import xyz.pelmetia.lagfixer.modules.CustomAiModule;
import xyz.pelmetia.lagfixer.modules.CustomVehiclesModule;
import xyz.pelmetia.lagfixer.objects.AbstractSupportNms;

public class SupportNms extends AbstractSupportNms {

    /**
     * Read once at construction. setDefaultDistance restores this value, while getViewDistance
     * reads the current one.
     */
    private final int viewDistance;
    private final GameRules.GameRuleKey<?> randomTickSpeed;

    public SupportNms(Plugin plugin) {
        super(plugin);

        this.viewDistance = Bukkit.getServer().getViewDistance();
        // Game rule key, looked up once by its Bukkit name and reused by setRandomTickSpeed.
        this.randomTickSpeed = CraftWorld.getGameRulesNMS().get(GameRule.RANDOM_TICK_SPEED.getName());
    }

    @Override
    public int getViewDistance() {
        return ((CraftServer) Bukkit.getServer()).getHandle().getViewDistance();
    }

    @Override
    public int getViewSimulation() {
        return 0;
    }

    @Override
    public ItemStack setNBTValue(ItemStack stack, String key, String value) {
        ItemMeta meta = stack.getItemMeta();
        if (meta != null) {
            // Stored as a string under a key namespaced to this plugin. A stack without meta is
            // returned unchanged.
            meta.getPersistentDataContainer().set(new NamespacedKey(getPlugin(), key), PersistentDataType.STRING, value);
            stack.setItemMeta(meta);
        }
        return stack;
    }

    @Override
    public boolean hasNBTValue(ItemStack stack, String key) {
        ItemMeta meta = stack.getItemMeta();
        if (meta != null) {
            // True only when the key holds a STRING value; a stack without meta gives false.
            return meta.getPersistentDataContainer().has(new NamespacedKey(getPlugin(), key), PersistentDataType.STRING);
        }
        return false;
    }

    @Override
    public String getNBTValue(ItemStack stack, String key) {
        ItemMeta meta = stack.getItemMeta();
        if (meta != null) {
            // Null when the stack has no meta or nothing is stored under the key.
            return meta.getPersistentDataContainer().get(new NamespacedKey(getPlugin(), key), PersistentDataType.STRING);
        }
        return null;
    }

    @Override
    public void setDefaultDistance() {
        setDistance(viewDistance, 0);
    }

    @Override
    public void setRandomTickSpeed(World world, boolean enabled) {
        @SuppressWarnings("rawtypes")
        GameRules.GameRuleValue handle = ((CraftWorld) world).getHandle().getGameRules().get(randomTickSpeed);
        // Changes only the given world's rule, written as text: "3" when enabled, "0" when not.
        handle.setValue(enabled ? "3" : "0");
    }

    @Override
    public int getTileEntitiesCount(Chunk chunk) {
        // Unloaded chunks count as 0.
        return chunk.isLoaded() ? ((CraftChunk) chunk).getHandle().tileEntities.size() : 0;
    }

    @Override
    public int averagePing() {
        List<EntityPlayer> playerList = ((CraftServer) Bukkit.getServer()).getHandle().players;
        // Mean ping of all players, truncated to int: pings 50 and 75 give 62. With no players the
        // result is 0.
        return (int) playerList.stream().mapToInt(player -> player.ping).average().orElse(0);
    }

    @Override
    public void setSpawnLimits(World w, int monsters, int animals, int water_animals, int water_ambient,
            int water_underground_creature, int axolotls, int ambient) {
        w.setMonsterSpawnLimit(monsters);
        w.setAnimalSpawnLimit(animals);
        w.setWaterAnimalSpawnLimit(water_animals);
        w.setAmbientSpawnLimit(ambient);
    }

    @Override
    public double getTps(int time) {
        // time indexes recentTps directly; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return ((CraftServer) Bukkit.getServer()).getServer().recentTps[time];
    }

    @Override
    public void setDistance(int view, int simulation) {
        // A view distance of zero or below changes nothing; otherwise it applies to every loaded
        // world.
        if (view > 0) {
            for (World world : Bukkit.getServer().getWorlds())
                ((CraftWorld) world).getHandle().getChunkProvider().setViewDistance(view);
        }
    }

    @Override
    public void setEntityAi(Entity ent, boolean ai) {
        if (ent instanceof CraftCreature) {
            EntityCreature mob = ((CraftCreature) ent).getHandle();
            // Returns early when noAI already equals !ai, which means the entity is already in the
            // requested state.
            if (mob.isNoAI() != ai) return;
            // Disabling AI also makes the mob silent and sets collides to true; enabling reverses
            // both.
            mob.setNoAI(!ai);
            mob.setSilent(!ai);
            mob.collides = !ai;
        }
    }

    @EventHandler
    public void onLoad(ChunkLoadEvent event) {
        // Runs on SupportManager.EXECUTOR rather than inside the event call, and the chunk's
        // entities are read when the task runs.
        SupportManager.EXECUTOR.execute(() -> {
            Entity[] entities = event.getChunk().getEntities();

            CustomAiModule aiModule = ModuleManager.getInstance().get(CustomAiModule.class);
            // Each module needs to be registered, allowed for this world and loaded; isEnabled
            // then picks the entities it handles.
            if (aiModule != null && aiModule.canContinue(event.getWorld()) && aiModule.isLoaded()) {
                CustomAiModule.NMS aiNms = aiModule.getCustomAi();
                for (Entity ent : entities) {
                    if (aiModule.isEnabled(ent)) {
                        aiNms.setCustomAi(ent, false);
                    }
                }
            }
            CustomVehiclesModule vehicleModule = ModuleManager.getInstance().get(CustomVehiclesModule.class);
            if (vehicleModule != null && vehicleModule.canContinue(event.getWorld()) && vehicleModule.isLoaded()) {
                CustomVehiclesModule.NMS vehicleNms = vehicleModule.getCustomVehicles();
                for (Entity ent : entities) {
                    if (vehicleModule.isEnabled(ent)) {
                        vehicleNms.setCustomVehicle(ent);
                    }
                }
            }

            SupportManager support = SupportManager.getInstance();

            Set<LivingEntity> creatures = support.getCreatureSet(event.getWorld());
            Set<Item> items = support.getItemSet(event.getWorld());
            Set<Projectile> projectiles = support.getProjectileSet(event.getWorld());

            for (final Entity ent : entities) {
                // LivingEntity is tested first, so each entity goes into at most one set; other
                // types are ignored.
                if (ent instanceof LivingEntity) {
                    creatures.add((LivingEntity) ent);
                } else if (ent instanceof Item) {
                    items.add((Item) ent);
                } else if (ent instanceof Projectile) {
                    projectiles.add((Projectile) ent);
                }
            }
        });
    }

}
