// Stand-in for the server's class EntityMinecartContainer.
package net.minecraft.server.v1_16_R3;

import java.util.ArrayList;
import java.util.List;

public class EntityMinecartContainer extends EntityMinecartAbstract {
    public final List<ItemStack> items = new ArrayList<>();

    public void clear() {
        // Leaves an empty list, while the server keeps its slots as empty stacks.
        items.clear();
    }
}
