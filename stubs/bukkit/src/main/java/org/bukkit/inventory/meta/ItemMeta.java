// Stand-in for the server's interface org.bukkit.inventory.meta.ItemMeta: its persistent data.
package org.bukkit.inventory.meta;

import org.bukkit.persistence.PersistentDataContainer;

/**
 * A class here; in Bukkit ItemMeta is an interface.
 */
public class ItemMeta implements Cloneable {
    private PersistentDataContainer container = new PersistentDataContainer();

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.container = container.copy();
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }
}
