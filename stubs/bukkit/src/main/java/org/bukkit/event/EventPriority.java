package org.bukkit.event;

/**
 * Stand-in of Bukkit's EventPriority: only the priorities that the plug-in names.
 */
public enum EventPriority {
    NORMAL, MONITOR
}
