// Stand-in for the server's class net.minecraft.server.v1_15_R1.CriterionTriggers.
package net.minecraft.server.v1_15_R1;

public class CriterionTriggers {
    public static final CriterionTriggers o = new CriterionTriggers();

    public void a(EntityPlayer player, EntityAnimal parent, EntityAnimal partner, EntityAgeable child) {
    }
}
