package org.bukkit.enchantments;

/**
 * Stand-in of Bukkit's enchantments: only those the tests and the example put on items.
 */
public enum Enchantment {
    DAMAGE_ALL, FIRE_ASPECT, KNOCKBACK, DURABILITY
}
