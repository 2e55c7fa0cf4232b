// Stand-in for the server's class EntityLiving.
package net.minecraft.server.v1_16_R3;

public abstract class EntityLiving extends Entity {
    public boolean collides = true;
}
