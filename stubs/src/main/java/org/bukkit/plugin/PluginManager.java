// Stand-in for Bukkit's plug-in manager: the plug-ins, their enabling, and event handlers run by priority.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();

	/** Stand-in: the server adds a loaded plug-in. */
	public void addPlugin(Plugin p) { plugins.put(p.getName(), p); }

	public Plugin getPlugin(String name) { return plugins.get(name); }

	public List<Plugin> getPlugins() { return new ArrayList<>(plugins.values()); }

	public void enablePlugin(Plugin p) {
		if (p.isEnabled()) return;
		Bukkit.getServer().print("[" + p.getName() + "] Enabling " + p.getName());
		p.setEnabled(true);
	}

	public void disablePlugin(Plugin p) {
		if (!p.isEnabled()) return;
		Bukkit.getServer().print("[" + p.getName() + "] Disabling " + p.getName());
		p.setEnabled(false);
		synchronized (handlers) {
			handlers.removeIf(h -> h[0] == p);
		}
		Bukkit.getScheduler().cancelTasks(p);
	}

	/**
	 * Registers handlers even for a plug-in that is not enabled, unlike Bukkit, which throws
	 * IllegalPluginAccessException in that case.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only methods declared by the listener's own class count here; Bukkit also registers the
		// public handler methods the listener inherits.
		for (Method m : listener.getClass().getDeclaredMethods()) {
			EventHandler h = m.getAnnotation(EventHandler.class);
			if (h == null || m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) continue;
			m.setAccessible(true);
			synchronized (handlers) {
				handlers.add(new Object[] {plugin, listener, m, h});
			}
		}
	}

	public void callEvent(Event event) {
		List<Object[]> list;
		synchronized (handlers) {
			list = new ArrayList<>(handlers);
		}
		list.sort(Comparator.comparing(h -> ((EventHandler) h[3]).priority()));
		for (Object[] h : list) {
			Method m = (Method) h[2];
			if (!m.getParameterTypes()[0].isInstance(event)) continue;
			if (((EventHandler) h[3]).ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
			try {
				m.invoke(h[1], event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
				Bukkit.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + ((Plugin) h[0]).getName(), t);
			}
		}
	}
}
