package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of Bukkit's BukkitRunnable: a task that hands itself to the server's scheduler.
 */
public abstract class BukkitRunnable implements Runnable {
    public void runTask(JavaPlugin plugin) {
        plugin.getServer().getScheduler().runTask(plugin, this);
    }

    public void runTaskAsynchronously(JavaPlugin plugin) {
        plugin.getServer().getScheduler().runTaskAsynchronously(plugin, this);
    }
}
