/*
 * Implements the server-version hooks that the plugin reaches through AbstractSupportNms, working
 * directly on the CraftBukkit v1_20_R4 server, world and chunk handles. Most getters read the live
 * server state on each call. The startup view and simulation distances are captured once into
 * fields so that setDefaultDistance can put them back after setDistance has changed them. Item
 * tags live in each item's persistent data container under keys namespaced by the owning plugin.
 * The EntitiesLoadEvent handler passes newly loaded entities on to the custom AI and custom
 * vehicle modules.
 */
package xyz.pelmetia.lagfixer.nms.v1_20_6;

import java.util.List;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.entity.EntityTypeTest;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_20_R4.CraftChunk;
import org.bukkit.craftbukkit.v1_20_R4.CraftServer;
import org.bukkit.craftbukkit.v1_20_R4.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.SpawnCategory;
import org.bukkit.event.EventHandler;
import org.bukkit.event.world.EntitiesLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

import xyz.pelmetia.lagfixer.managers.ModuleManager;
import xyz.pelmetia.lagfixer.modules.CustomAiModule;
import xyz.pelmetia.lagfixer.modules.CustomVehiclesModule;
import xyz.pelmetia.lagfixer.objects.AbstractSupportNms;

public class SupportNms extends AbstractSupportNms {

    /**
     * Read once when the instance is built, unlike getViewDistance, which reads the live value on
     * every call. setDefaultDistance passes this field and the next one to setDistance, so it
     * restores the startup values even after other code has changed the distances.
     */
    private final int viewDistance = ((CraftServer) Bukkit.getServer()).getHandle().p();
    private final int simulationDistance = ((CraftServer) Bukkit.getServer()).getHandle().q();
    private final GameRules.GameRuleKey<GameRules.GameRuleInt> randomTickSpeed = GameRules.o;

    public SupportNms(Plugin plugin) {
        super(plugin);
    }

    @Override
    public int getViewDistance() {
        return ((CraftServer) Bukkit.getServer()).getHandle().p();
    }

    @Override
    public int getViewSimulation() {
        return ((CraftServer) Bukkit.getServer()).getHandle().q();
    }

    @Override
    public ItemStack setNBTValue(ItemStack is, String key, String value){
        ItemMeta meta = is.getItemMeta();

        if (meta != null){
            meta.getPersistentDataContainer().set(new NamespacedKey(getPlugin(), key), PersistentDataType.STRING, value);
            is.setItemMeta(meta);
        }

        return is;
    }

    @Override
    public boolean hasNBTValue(ItemStack is, String key) {
        ItemMeta meta = is.getItemMeta();

        if (meta != null){
            return meta.getPersistentDataContainer().has(new NamespacedKey(getPlugin(), key));
        }

        return  false;
    }

    @Override
    public String getNBTValue(ItemStack is, String key) {
        ItemMeta meta = is.getItemMeta();

        if (meta != null){
            return meta.getPersistentDataContainer().get(new NamespacedKey(getPlugin(), key), PersistentDataType.STRING);
        }

        return null;
    }

    @Override
    public void setDefaultDistance(){ setDistance(viewDistance, simulationDistance); }

    @Override
    public void setRandomTickSpeed(World world, boolean enabled){
        WorldServer level = ((CraftWorld) world).getHandle();
        GameRules.GameRuleValue<GameRules.GameRuleInt> handle = level.ab().a(randomTickSpeed);

        handle.a(enabled ? "3" : "0");
    }

    @Override
    public int getTileEntitiesCount(Chunk chunk) {
        return chunk.isLoaded() ? ((CraftChunk) chunk).getHandle(ChunkStatus.n).k.size() : 0;
    }

    @Override
    public int getEntitiesCount(Chunk chunk) {
        // Both the chunk and its entities must be loaded; otherwise the count is 0.
        return chunk.isLoaded() && chunk.isEntitiesLoaded() ? chunk.getEntities().length : 0;
    }

    @Override
    public <T extends Entity> int getEntitiesCount(Chunk chunk, Class<T> entity) {
        if (!chunk.isEntitiesLoaded() || !chunk.isLoaded()) return 0;

        int count = 0;
        for (Entity ent : chunk.getEntities())
            if (entity.isInstance(ent))
                count++;

        return count;
    }

    @Override
    public int averagePing() {
        List<EntityPlayer> playerList = ((CraftServer) Bukkit.getServer()).getHandle().l;
        return (int) playerList.stream().mapToInt(player -> player.c.k()).average().orElse(0.0);
    }

    @Override
    public void setSpawnLimits(World w, int monsters, int animals, int water_animals, int water_ambient, int water_underground_creature, int axolotls, int ambient) {
        w.setSpawnLimit(SpawnCategory.MONSTER, monsters);
        w.setSpawnLimit(SpawnCategory.ANIMAL, animals);
        w.setSpawnLimit(SpawnCategory.WATER_ANIMAL, water_animals);
        w.setSpawnLimit(SpawnCategory.WATER_AMBIENT, water_ambient);
        w.setSpawnLimit(SpawnCategory.WATER_UNDERGROUND_CREATURE, water_underground_creature);
        w.setSpawnLimit(SpawnCategory.AXOLOTL, axolotls);
        w.setSpawnLimit(SpawnCategory.AMBIENT, ambient);
    }

    @Override
    public double getTps() {
        return ((CraftServer) Bukkit.getServer()).getServer().recentTps[0];
    }

    @Override
    public void setDistance(int view, int simulation) {
        if (view > 0) ((CraftServer) Bukkit.getServer()).getHandle().a(view);
        if (simulation > 0) ((CraftServer) Bukkit.getServer()).getHandle().b(simulation);
    }

    @Override
    public void setEntitiesAi(World world, boolean enabled) {
        WorldServer level = ((CraftWorld) world).getHandle();

        // Only creatures whose gg() result equals the requested state are selected. Each one gets
        // !enabled passed to t, v and e and written to collides, so creatures already in the
        // requested state are left alone.
        for (EntityCreature entity : level.a(EntityTypeTest.a(EntityCreature.class), ent -> ent.gg() == enabled)){
            entity.t(!enabled);
            entity.v(!enabled);
            entity.e(!enabled);
            entity.collides = !enabled;
        }
    }

    @EventHandler
    public void onSpawn(EntitiesLoadEvent event){
        // Each module is handled on its own. The null check comes first, so a module that is not
        // registered is skipped before getWorlds is called on it.
        CustomAiModule aiModule = ModuleManager.getInstance().get(CustomAiModule.class);

        if (aiModule != null && aiModule.getWorlds().contains(event.getWorld()) && aiModule.isLoaded()){
            event.getEntities().stream()
                    .filter(aiModule::isEnabled)
                    .forEach(ent -> aiModule.getCustomAi().setCustomAi(ent, false));
        }


        CustomVehiclesModule vehiclesModule = ModuleManager.getInstance().get(CustomVehiclesModule.class);

        if (vehiclesModule != null && vehiclesModule.getWorlds().contains(event.getWorld()) && vehiclesModule.isLoaded()){
            event.getEntities().stream()
                    .filter(vehiclesModule::isEnabled)
                    .forEach(ent -> vehiclesModule.getCustomVehicles().setCustomVehicle(ent));
        }
    }

}
