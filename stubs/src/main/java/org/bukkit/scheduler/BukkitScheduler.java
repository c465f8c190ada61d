// Stand-in for the Bukkit scheduler, not the real one: tasks handed in from any thread wait until
// the host runs them on its main thread.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	/** Queues the task for the host's main thread. */
	public void runTask(JavaPlugin plugin, Runnable task) {
		tasks.add(task);
	}

	/** Called by the host on its main thread: runs the queued tasks in order. */
	public void runPendingTasks() {
		Runnable task;
		while ((task = tasks.poll()) != null) {
			task.run();
		}
	}
}
