// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: a task runs once the server is told that its ticks have passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long currentTick;

    /**
     * Unlike Bukkit, returns no task and ignores the plugin.
     */
    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.add(Map.entry(currentTick + Math.max(1, delay), task));
    }

    public void tick(long ticks) {
        for (long end = currentTick + ticks; currentTick < end; ) {
            currentTick++;
            List<Map.Entry<Long, Runnable>> due = tasks.stream().filter(task -> task.getKey() <= currentTick).toList();
            tasks.removeAll(due);
            due.forEach(task -> task.getValue().run());
        }
    }
}
