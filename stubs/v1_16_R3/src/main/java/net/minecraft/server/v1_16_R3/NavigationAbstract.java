// Stand-in for the server's class NavigationAbstract.
package net.minecraft.server.v1_16_R3;

public class NavigationAbstract {
    public Entity target;
    public double speed;

    /**
     * Only stores these, while the server computes a path and returns success.
     */
    public void a(Entity target, double speed) {
        this.target = target;
        this.speed = speed;
    }

    public void o() {
        target = null;
        speed = 0;
    }
}
