// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntityTameableAnimal.
package net.minecraft.server.v1_15_R1;

public class EntityTameableAnimal extends EntityAnimal {
    public boolean tamed;

    public boolean isTamed() {
        return tamed;
    }
}
