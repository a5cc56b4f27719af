package org.bukkit.entity;

/**
 * Stand-in of Bukkit's Entity: anything in the world that events name.
 */
public interface Entity {
}
