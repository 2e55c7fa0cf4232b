// Stand-in for the server's class net.minecraft.server.v1_16_R3.EntityAnimal.
package net.minecraft.server.v1_16_R3;

public abstract class EntityAnimal extends EntityCreature {
    public int loveTicks;

    public boolean isInLove() {
        return loveTicks > 0;
    }

    public boolean mate(EntityAnimal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    public void a(WorldServer world, EntityAnimal partner) {
        try {
            EntityAnimal baby = getClass().getConstructor().newInstance();
            baby.setPosition(locX(), locY(), locZ());
            world.addEntity(baby);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        loveTicks = 0;
        partner.loveTicks = 0;
    }
}
