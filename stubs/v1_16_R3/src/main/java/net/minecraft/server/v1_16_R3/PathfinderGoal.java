// Stand-in for the server's class PathfinderGoal.
package net.minecraft.server.v1_16_R3;

import java.util.EnumSet;

public abstract class PathfinderGoal {
    /**
     * Only MOVE here, while the server also has LOOK, JUMP and TARGET.
     */
    public enum Type {
        MOVE
    }

    private EnumSet<Type> flags = EnumSet.noneOf(Type.class);

    public abstract boolean a();

    public boolean b() {
        return a();
    }

    public void e() {
    }

    public void a(EnumSet<Type> flags) {
        this.flags = flags;
    }
}
