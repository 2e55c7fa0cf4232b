// Stand-in for the server's class PathfinderGoalTempt.
package net.minecraft.server.v1_16_R3;

public class PathfinderGoalTempt extends PathfinderGoal {
    private final EntityCreature mob;
    private final Item item;

    public PathfinderGoalTempt(EntityCreature mob, Item item) {
        this.mob = mob;
        this.item = item;
    }

    @Override
    public boolean a() {
        EntityHuman player = mob.world.a(new PathfinderTargetCondition().a(10.0), mob);
        // Unlike the server, this ignores the off hand.
        return player != null && player.getItemInMainHand().getItem() == item;
    }
}
