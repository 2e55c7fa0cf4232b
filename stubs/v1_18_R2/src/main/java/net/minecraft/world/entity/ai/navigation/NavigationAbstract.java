// Stand-in for the server's class NavigationAbstract.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3D;

public class NavigationAbstract {
    public Entity targetEntity;
    public Vec3D targetPos;
    public double speed;

    public void a(Entity target, double speed) {
        n();
        targetEntity = target;
        this.speed = speed;
    }

    public void a(double x, double y, double z, double speed) {
        n();
        targetPos = new Vec3D(x, y, z);
        this.speed = speed;
    }

    public void n() {
        targetEntity = null;
        targetPos = null;
        speed = 0;
    }
}
