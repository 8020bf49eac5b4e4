// Stand-in for Bukkit's static entry point: hands every call on to the one Server.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * Bukkit throws once a server is already set; this stub replaces it on each call.
	 */
	public static void setServer(Server s) { server = s; }

	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static World getWorld(String name) { return server.getWorld(name); }

	public static List<World> getWorlds() { return server.getWorlds(); }

	public static World createWorld(WorldCreator creator) { return server.createWorld(creator); }

	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static Player getPlayer(String name) { return server.getPlayer(name); }

	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }

	/**
	 * The owner is dropped here; Bukkit keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(size, title); }

	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

	public static Logger getLogger() { return server.getLogger(); }
}
