// Stand-in for Bukkit's JavaPlugin: its plugin.yml, data folder, config.yml, resources and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {

	private String name;
	private File dataFolder;
	private Map<String, Object> description = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private FileConfiguration config;
	private boolean enabled;

	/** Stand-in: what the server's loader hands a plug-in it has read from plugin.yml. */
	@SuppressWarnings("unchecked")
	public void init(String name, File dataFolder, Map<String, Object> description) {
		this.name = name;
		this.dataFolder = dataFolder;
		this.description = description;
		Object cmds = description.get("commands");
		if (cmds instanceof Map) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) cmds).entrySet()) {
				List<String> aliases = new ArrayList<>();
				Object a = e.getValue() instanceof Map ? ((Map<String, Object>) e.getValue()).get("aliases") : null;
				if (a instanceof List) for (Object o : (List<Object>) a) aliases.add(String.valueOf(o));
				else if (a != null) aliases.add(String.valueOf(a));
				commands.put(e.getKey(), new PluginCommand(e.getKey(), aliases));
			}
		}
	}

	/** Whether plugin.yml declares this permission with default true. */
	@SuppressWarnings("unchecked")
	public boolean isDefaultPermission(String permission) {
		Object perms = description.get("permissions");
		if (!(perms instanceof Map) || !(((Map<String, Object>) perms).get(permission) instanceof Map)) return false;
		return "true".equals(String.valueOf(((Map<String, Object>) ((Map<String, Object>) perms).get(permission)).get("default")));
	}

	public String getName() { return name; }

	public File getDataFolder() { return dataFolder; }

	public Server getServer() { return Bukkit.getServer(); }

	// a child of the server's logger, as a plug-in's logger is
	public Logger getLogger() { Logger l = Logger.getLogger(name); l.setParent(Bukkit.getLogger()); return l; }

	public boolean isEnabled() { return enabled; }

	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) return;
		this.enabled = enabled;
		try {
			if (enabled) onEnable();
			else onDisable();
		} catch (RuntimeException e) {
			getLogger().log(Level.SEVERE, "Error while " + (enabled ? "enabling " : "disabling ") + name, e);
		}
	}

	public void onEnable() {}

	public void onDisable() {}

	/**
	 * Matches only this plug-in's plugin.yml commands by name or alias; Bukkit looks the name up
	 * in the server's command map and also tries the plugin:command form.
	 */
	public PluginCommand getCommand(String name) {
		for (PluginCommand c : commands.values()) {
			if (c.getName().equalsIgnoreCase(name) || c.getAliases().contains(name.toLowerCase())) return c;
		}
		return null;
	}

	public FileConfiguration getConfig() {
		// Reads only the data folder's config.yml; Bukkit also sets the config.yml packed in the
		// jar as defaults, so those default values are absent here.
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }
}
