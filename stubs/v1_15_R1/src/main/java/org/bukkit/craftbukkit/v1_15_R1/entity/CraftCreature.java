// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftCreature.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import net.minecraft.server.v1_15_R1.EntityCreature;

import org.bukkit.entity.Creature;

/**
 * Skips the server's living-entity superclasses.
 */
public class CraftCreature extends CraftEntity implements Creature {
    public EntityCreature getHandle() {
        return (EntityCreature) entity;
    }
}
