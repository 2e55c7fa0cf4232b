// Stand-in for the server's class net.minecraft.world.entity.animal.EntityAnimal.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.EntityCreature;

public class EntityAnimal extends EntityCreature {
    public int loveTicks;

    public boolean gy() {
        return loveTicks > 0;
    }

    public boolean a(EntityAnimal other) {
        return other != this && other.getClass() == getClass() && gy() && other.gy();
    }

    /**
     * Spawns a same-class baby here and clears both timers; the game also sets cooldowns and drops
     * experience.
     */
    public void a(WorldServer world, EntityAnimal partner) {
        try {
            EntityAnimal baby = getClass().getConstructor().newInstance();
            baby.c(dB(), dD(), dH());
            world.addFreshEntity(baby);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        loveTicks = 0;
        partner.loveTicks = 0;
    }
}
