// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntityAgeable.
package net.minecraft.server.v1_15_R1;

import org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity;

public class EntityAgeable extends EntityCreature {
    private int age;

    public boolean isBaby() {
        return age < 0;
    }

    public void setAgeRaw(int age) {
        this.age = age;
    }

    /**
     * Makes a new instance of the same class by reflection and ignores the partner, unlike the
     * server, where each subclass builds its own child.
     */
    public EntityAgeable createChild(EntityAgeable partner) {
        return CraftEntity.newInstance(getClass());
    }
}
