// Stand-in for the server's class net.minecraft.tags.TagsItem.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class TagsItem {
    /**
     * Every tag starts empty and must be filled by callers, while the game loads tags from data
     * packs.
     */
    public static final TagKey<Item> ac = new TagKey<>(), ad = new TagKey<>(), ae = new TagKey<>(), af = new TagKey<>(),
            ag = new TagKey<>(), ah = new TagKey<>(), ai = new TagKey<>(), ak = new TagKey<>(), am = new TagKey<>(),
            an = new TagKey<>(), ao = new TagKey<>(), ap = new TagKey<>(), aq = new TagKey<>(), ar = new TagKey<>(),
            as = new TagKey<>(), au = new TagKey<>(), av = new TagKey<>(), ax = new TagKey<>(), ay = new TagKey<>(),
            az = new TagKey<>(), aB = new TagKey<>(), aC = new TagKey<>(), aE = new TagKey<>();
}
