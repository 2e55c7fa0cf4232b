// Stand-in for the server's class net.minecraft.world.item.Item.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public class Item {
    public boolean a(TagKey<Item> tag) {
        return tag.values.contains(this);
    }
}
