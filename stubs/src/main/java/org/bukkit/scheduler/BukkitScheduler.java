/*
 * Stand-in for Bukkit's BukkitScheduler: repeating tasks on another thread, timed in ticks of 50 ms.
 */
package org.bukkit.scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "scheduler");
		thread.setDaemon(true);
		return thread;
	});
	private final Map<Integer, ScheduledFuture<?>> tasks = new HashMap<>();
	private int lastId;

	/** Runs the task after delay ticks and then every period ticks; returns the task's id. */
	public int scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, executor.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
		return lastId;
	}

	public void cancelTask(int taskId) {
		ScheduledFuture<?> task = tasks.remove(taskId);
		if (task != null) {
			task.cancel(false);
		}
	}

	/** Stops every task; the server calls it when it stops. */
	public void shutdown() {
		executor.shutdownNow();
	}
}
