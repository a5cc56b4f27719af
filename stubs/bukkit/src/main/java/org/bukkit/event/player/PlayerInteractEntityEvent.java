package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in of Bukkit's PlayerInteractEntityEvent: a player uses the item in hand on an entity.
 */
public class PlayerInteractEntityEvent extends Event implements Cancellable {
    private final Player player;
    private boolean cancelled;

    public PlayerInteractEntityEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
