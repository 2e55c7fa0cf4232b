// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntityPlayer.
package net.minecraft.server.v1_15_R1;

public class EntityPlayer extends EntityHuman {
    public int ping;
}
