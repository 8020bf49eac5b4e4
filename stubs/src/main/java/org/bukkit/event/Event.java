// Stand-in for Bukkit's Event: what the plug-in manager hands to every matching handler.
package org.bukkit.event;

public abstract class Event {

	private static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers() { return handlers; }
}
