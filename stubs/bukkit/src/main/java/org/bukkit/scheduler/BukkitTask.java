// Stand-in for the server's class org.bukkit.scheduler.BukkitTask.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitTask {
    private final Plugin owner;
    private final Runnable task;
    private final long period;
    private long wait;
    private boolean cancelled;

    BukkitTask(Plugin owner, Runnable task, long delay, long period) {
        this.owner = owner;
        this.task = task;
        this.wait = delay;
        this.period = period;
    }

    public Plugin getOwner() {
        return owner;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    void tick() {
        if (!cancelled && --wait <= 0) {
            // Negative periods repeat each tick; Bukkit runs such tasks once.
            wait = period;
            task.run();
        }
    }
}
