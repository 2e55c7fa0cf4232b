// Stand-in for the server's class net.minecraft.server.v1_15_R1.StatisticList.
package net.minecraft.server.v1_15_R1;

public class StatisticList {
    public static final String ANIMALS_BRED = "animals_bred";
}
