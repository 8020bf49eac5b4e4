// Stand-in for Bukkit's PluginCommand: a command of plugin.yml handed to its executor.
package org.bukkit.command;

import java.util.List;

/**
 * Without an executor this returns false; Bukkit's executor defaults to the owning plugin, and it
 * checks permission first.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name, List<String> aliases) { super(name, aliases); }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
