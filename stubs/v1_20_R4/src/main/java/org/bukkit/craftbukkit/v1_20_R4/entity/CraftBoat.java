// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftBoat.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import net.minecraft.world.entity.Entity;

import org.bukkit.entity.Boat;

public class CraftBoat extends CraftEntity implements Boat {
    public CraftBoat(Entity entity) {
        super(entity);
    }
}
