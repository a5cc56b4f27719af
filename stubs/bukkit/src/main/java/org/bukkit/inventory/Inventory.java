package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Stand-in of Bukkit's Inventory: an open inventory, known by its type.
 */
public interface Inventory {
    InventoryType getType();
}
