package org.bukkit.event;

/**
 * Stand-in of Bukkit's Cancellable: an event that a listener may stop.
 */
public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
