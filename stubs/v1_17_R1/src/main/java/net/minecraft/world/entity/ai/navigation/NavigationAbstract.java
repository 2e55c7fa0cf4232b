// Stand-in for the server's class NavigationAbstract.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3D;

public class NavigationAbstract {
    public Object target;
    public double speed;

    /**
     * Stores the target only; the server computes a path.
     */
    public void a(double x, double y, double z, double speed) {
        target = new Vec3D(x, y, z);
        this.speed = speed;
    }

    public void a(Entity entity, double speed) {
        target = entity;
        this.speed = speed;
    }

    public void o() {
        target = null;
    }
}
