// Stand-in for the server's class PathfinderGoalBreed.
package net.minecraft.server.v1_16_R3;

public class PathfinderGoalBreed extends PathfinderGoal {
    private final EntityAnimal animal;

    public PathfinderGoalBreed(EntityAnimal animal) {
        this.animal = animal;
    }

    @Override
    public boolean a() {
        // Needs no partner here, unlike the server.
        return animal.isInLove();
    }
}
