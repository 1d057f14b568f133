/*
 * Stand-in for Bukkit's BukkitScheduler: repeating tasks, timed in ticks of 50 ms. They run on a
 * thread of their own, but never while the server handles a typed line, as on the main thread.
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

	/** Runs the task after delay ticks and then every period ticks, holding the server; returns the task's id. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		Runnable onMainThread = () -> {
			synchronized (plugin.getServer()) {
				task.run();
			}
		};
		tasks.put(++lastId, executor.scheduleAtFixedRate(onMainThread, delay * 50, period * 50, TimeUnit.MILLISECONDS));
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
