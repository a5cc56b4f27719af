package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of Bukkit's scheduler. The stand-in server has no tick loop: a task for the main thread
 * runs at once on the caller's thread, an asynchronous one on a thread of its own, which
 * awaitTasks waits for.
 */
public class BukkitScheduler {
    private final List<Thread> asyncTasks = new ArrayList<Thread>();

    public void runTask(JavaPlugin plugin, Runnable task) {
        task.run();
    }

    public synchronized void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        Thread thread = new Thread(task, plugin.getDescription().getName() + " async task");
        asyncTasks.add(thread);
        thread.start();
    }

    /** Waits until every asynchronous task started so far has ended. */
    public synchronized void awaitTasks() throws InterruptedException {
        for (Thread thread : asyncTasks) {
            thread.join();
        }
        asyncTasks.clear();
    }
}
