// Stand-in for the server's class net.minecraft.server.v1_15_R1.PathfinderGoal.
package net.minecraft.server.v1_15_R1;

import java.util.EnumSet;

public abstract class PathfinderGoal {
    public enum Type {
        MOVE
    }

    public abstract boolean a();

    public boolean b() {
        return a();
    }

    public void e() {
    }

    /**
     * Ignores the flags, while the server stores them as the goal's controls.
     */
    public void a(EnumSet<Type> flags) {
    }
}
