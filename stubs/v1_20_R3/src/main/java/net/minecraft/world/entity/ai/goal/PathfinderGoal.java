// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class PathfinderGoal {
    public boolean running;

    public enum Type {
        a
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return a();
    }

    public void e() {
    }

    public void a(EnumSet<Type> flags) {
    }
}
