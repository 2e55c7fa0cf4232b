// Stand-in for the server's class net.minecraft.world.entity.ai.navigation.NavigationAbstract: it remembers where it goes.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3D;

public class NavigationAbstract {
    public Entity targetEntity;
    public Vec3D targetPos;
    public double speed;

    public boolean a(Entity target, double speed) {
        n();
        this.targetEntity = target;
        this.speed = speed;
        return true;
    }

    public boolean a(double x, double y, double z, double speed) {
        n();
        this.targetPos = new Vec3D(x, y, z);
        this.speed = speed;
        return true;
    }

    public void n() {
        targetEntity = null;
        targetPos = null;
        speed = 0;
    }
}
