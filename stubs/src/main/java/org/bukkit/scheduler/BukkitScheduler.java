// Stand-in for Bukkit's scheduler: delayed tasks that run on the tick they are due, safe to schedule from any thread.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Object[]> tasks = new ArrayList<>();
	private long tick;
	private int nextId = 1;

	/**
	 * A disabled plug-in may schedule tasks here, whereas Bukkit refuses them.
	 */
	public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		int id = nextId++;
		tasks.add(new Object[] {id, plugin, task, tick + Math.max(1, delay)});
		return id;
	}

	public synchronized void cancelTask(int id) { tasks.removeIf(t -> (Integer) t[0] == id); }

	public synchronized void cancelTasks(Plugin plugin) { tasks.removeIf(t -> t[1] == plugin); }

	/** Stand-in: one server tick runs every task that is due, in the order they were scheduled. */
	public void tick() {
		List<Object[]> due = new ArrayList<>();
		synchronized (this) {
			tick++;
			for (Iterator<Object[]> i = tasks.iterator(); i.hasNext();) {
				Object[] t = i.next();
				if ((Long) t[3] <= tick) { due.add(t); i.remove(); }
			}
		}
		for (Object[] t : due) {
			try {
				((Runnable) t[2]).run();
			} catch (Throwable e) {
				Bukkit.getLogger().log(Level.WARNING, "Task #" + t[0] + " for " + ((Plugin) t[1]).getName() + " generated an exception", e);
			}
		}
	}
}
