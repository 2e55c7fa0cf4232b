// Stand-in for the server's class CraftChicken.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.animal.EntityChicken;

import org.bukkit.entity.Chicken;

public class CraftChicken extends CraftCreature implements Chicken {
    public CraftChicken(EntityChicken entity) {
        super(entity);
    }
}
