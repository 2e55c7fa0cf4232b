// Stand-in for the server's class net.minecraft.server.v1_15_R1.NavigationAbstract.
package net.minecraft.server.v1_15_R1;

public class NavigationAbstract {
    public Entity target;
    public double speed;

    public void a(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
    }

    public void o() {
        target = null;
        speed = 0.0;
    }
}
