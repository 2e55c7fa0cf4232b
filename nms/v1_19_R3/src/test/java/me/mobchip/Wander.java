/*
 * Empty panic-goal subclass that differs only by its me.mobchip package.
 */
package me.mobchip;

import net.minecraft.world.entity.ai.goal.PathfinderGoalPanic;

public class Wander extends PathfinderGoalPanic {
}
