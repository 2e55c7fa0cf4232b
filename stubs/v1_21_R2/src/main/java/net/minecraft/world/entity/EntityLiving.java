// Stand-in for the server's class net.minecraft.world.entity.EntityLiving.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.GenericAttributes;
import net.minecraft.world.item.Item;

public class EntityLiving extends Entity {
    public final Map<GenericAttributes, Double> attributes = new HashMap<>();
    public boolean collides = true;
    public EntityLiving lastHurtByMob;
    public Item mainHand = new Item(), offHand = new Item();

    public double h(GenericAttributes attribute) {
        // Gives the stored value or the base, with no attribute modifiers applied.
        return attributes.getOrDefault(attribute, attribute.base());
    }

    public EntityLiving eq() {
        return lastHurtByMob;
    }

    public Item eZ() {
        return mainHand;
    }

    public Item fa() {
        return offHand;
    }
}
