// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;

public abstract class PathfinderGoal {
    public enum Type {
        a
    }

    protected static WorldServer a(Entity entity) {
        return entity.dW();
    }

    /**
     * Defaults to false, so a goal that doesn't override it never starts; in the game this test is
     * abstract.
     */
    public boolean b() {
        return false;
    }

    public boolean c() {
        return b();
    }

    public void a() {
    }

    public void a(EnumSet<Type> flags) {
    }
}
