package org.bukkit.inventory.meta;

/**
 * Stand-in of Bukkit's ItemMeta: the display name of an item, null until one is set.
 */
public class ItemMeta {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
