// Stand-in for the server's scheduler: repeating tasks that run as the server ticks.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new CopyOnWriteArrayList<>();

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // Accepts a disabled plugin, which Bukkit refuses with an exception.
        BukkitTask scheduled = new BukkitTask(plugin, task, delay, period);
        tasks.add(scheduled);
        return scheduled;
    }

    public void cancelTasks(Plugin plugin) {
        tasks.stream().filter(task -> task.getOwner() == plugin).forEach(BukkitTask::cancel);
    }

    public void tick() {
        tasks.removeIf(BukkitTask::isCancelled);
        tasks.forEach(BukkitTask::tick);
    }
}
