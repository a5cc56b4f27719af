package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in of Bukkit's HumanEntity: a body with an inventory and an item in hand.
 */
public interface HumanEntity extends Entity {
    String getName();

    PlayerInventory getInventory();

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    void closeInventory();
}
