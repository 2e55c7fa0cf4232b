// Stand-in for the server's class EntityMinecartContainer.
package net.minecraft.world.entity.vehicle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class EntityMinecartContainer extends EntityMinecartAbstract {
    public final List<ItemStack> items = new ArrayList<>();

    public void a() {
        items.clear();
    }
}
