package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in of Bukkit's EntityDamageByEntityEvent: the damager hits another entity.
 */
public class EntityDamageByEntityEvent extends Event implements Cancellable {
    private final Entity damager;
    private boolean cancelled;

    /**
     * Unlike Bukkit's event, this holds no damaged entity or damage amount.
     */
    public EntityDamageByEntityEvent(Entity damager) {
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
