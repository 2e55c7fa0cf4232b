package xyz.pelmetia.lagfixer.objects;

import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Subclasses decide how an item entity's stacks are collected into a list.
 */
public abstract class AbstractStacker {
    /**
     * Adds the items of the given item entity to the list
     * @param item the item entity
     * @param items the list to add to
     */
    public abstract void addItemsToList(Item item, List<ItemStack> items);
}
