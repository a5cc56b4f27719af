package org.bukkit;

/**
 * Stand-in of Bukkit's item types: only those the plug-in, its tests and its example use.
 */
public enum Material {
    AIR, APPLE, CHEST, TRAPPED_CHEST, POTION, NAME_TAG, DIAMOND_SWORD
}
