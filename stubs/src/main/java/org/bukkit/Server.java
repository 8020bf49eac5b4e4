// Stand-in for the Minecraft server: worlds, players, plug-ins, scheduler and commands, all in memory.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	static {
		// Sets the JVM-wide format of java.util.logging's SimpleFormatter: the level in brackets,
		// then the message and any throwable.
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
	}

	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Logger logger = Logger.getLogger("Minecraft");
	/** Every line the console printed, for tests to read. */
	public final List<String> console = new ArrayList<>();

	private final ConsoleCommandSender consoleSender = new ConsoleCommandSender() {
		public void sendMessage(String message) { print(message); }
		public String getName() { return "CONSOLE"; }
		public boolean hasPermission(String permission) { return true; }
		public boolean isOp() { return true; }
	};

	public synchronized void print(String line) {
		console.add(line);
		System.out.println(ChatColor.stripColor(line));
	}

	public ConsoleCommandSender getConsoleSender() { return consoleSender; }

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

	public Logger getLogger() { return logger; }

	public World getWorld(String name) {
		for (World w : worlds.values()) {
			if (w.getName().equalsIgnoreCase(name)) return w;
		}
		return null;
	}

	public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }

	public World createWorld(WorldCreator creator) {
		World w = getWorld(creator.name());
		if (w == null) {
			w = new World(creator.name());
			worlds.put(w.getName(), w);
			// Only chunk 0,0 is generated, once, with an unseeded Random and a null biome grid;
			// Bukkit generates each chunk as it loads.
			if (creator.generator() != null) w.fill(creator.generator().generateBlockSections(w, new Random(), 0, 0, null));
			print("Preparing level \"" + w.getName() + "\"");
		}
		return w;
	}

	public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players); }

	/**
	 * Only an exact name, ignoring case, matches here; Bukkit also returns the closest player
	 * whose name starts with it.
	 */
	public Player getPlayer(String name) {
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	/** Stand-in: a player connects or disconnects. */
	public void addPlayer(Player p) { players.add(p); }

	public void removePlayer(Player p) { players.remove(p); }

	public int broadcastMessage(String message) {
		for (Player p : players) p.sendMessage(message);
		print(message);
		return players.size();
	}

	/** A permission any player has: one a plug-in declares with default true. */
	public boolean isDefaultPermission(String permission) {
		for (Plugin p : pluginManager.getPlugins()) {
			if (p instanceof JavaPlugin && ((JavaPlugin) p).isDefaultPermission(permission)) return true;
		}
		return false;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		String[] args = new String[words.length - 1];
		System.arraycopy(words, 1, args, 0, args.length);
		for (Plugin p : pluginManager.getPlugins()) {
			if (!p.isEnabled() || !(p instanceof JavaPlugin)) continue;
			PluginCommand c = ((JavaPlugin) p).getCommand(words[0]);
			if (c != null) return c.execute(sender, words[0], args);
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/** One tick: due tasks run, potion effects run out. */
	public void tick() {
		scheduler.tick();
		for (Player p : players) p.tickEffects();
	}
}
