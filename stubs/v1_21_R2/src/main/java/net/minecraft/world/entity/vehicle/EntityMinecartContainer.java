// Stand-in for the server's class net.minecraft.world.entity.vehicle.EntityMinecartContainer.
package net.minecraft.world.entity.vehicle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;

public class EntityMinecartContainer extends EntityMinecartAbstract {
    /**
     * Holds Item, not ItemStack as the server does.
     */
    public final List<Item> items = new ArrayList<>();

    public void a() {
        items.clear();
    }
}
