package org.bukkit.event.inventory;

/**
 * Stand-in of Bukkit's InventoryType: only the kinds of open inventory that the plug-in and its
 * tests name.
 */
public enum InventoryType {
    CHEST, CREATIVE
}
