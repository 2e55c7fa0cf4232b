// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntityExperienceOrb.
package net.minecraft.server.v1_15_R1;

public class EntityExperienceOrb extends Entity {
    public EntityExperienceOrb(World world, double x, double y, double z, int value) {
        setPositionRotation(x, y, z, 0.0F, 0.0F);
    }
}
