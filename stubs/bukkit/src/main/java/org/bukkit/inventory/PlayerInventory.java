package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in of Bukkit's PlayerInventory: 36 slots, the first of them held in hand, and the boots
 * slot.
 */
public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36];
    private ItemStack boots;

    public ItemStack[] getContents() {
        return contents;
    }

    /** The first empty slot gets the item. */
    public void addItem(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                contents[i] = item;
                return;
            }
        }
    }

    /** An empty hand holds air, as on a server. */
    public ItemStack getItemInHand() {
        return contents[0] == null ? new ItemStack(Material.AIR) : contents[0];
    }

    public void setItemInHand(ItemStack item) {
        contents[0] = item;
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }
}
