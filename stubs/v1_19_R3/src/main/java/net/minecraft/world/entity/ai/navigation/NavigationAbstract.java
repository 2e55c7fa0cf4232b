// Stand-in for the server's class net.minecraft.world.entity.ai.navigation.NavigationAbstract.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3D;

public class NavigationAbstract {
    public Entity target;
    public Vec3D pos;
    public double speed;

    public void a(Entity entity, double speed) {
        n();
        this.target = entity;
        this.speed = speed;
    }

    public void a(double x, double y, double z, double speed) {
        n();
        this.pos = new Vec3D(x, y, z);
        this.speed = speed;
    }

    public void n() {
        target = null;
        pos = null;
        speed = 0;
    }
}
