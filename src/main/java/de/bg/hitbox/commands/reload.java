/*
 * Restarts the plugin for a player with hitbox.admin.reload by disabling and then re-enabling the
 * main.getIntance() instance. main's onDisable clears rounds and maps, and onEnable loads them
 * again.
 */
package de.bg.hitbox.commands;

import de.bg.hitbox.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class reload {

	public static boolean onCommand(Player p, String Command, String[] args) {

		if(Command.equalsIgnoreCase("reload")) {

			if(!(p.hasPermission("hitbox.admin.reload"))) {
				p.sendMessage("§cPermission denied!");
				return false;
			}

			Bukkit.getServer().getPluginManager().disablePlugin(main.getIntance());
			Bukkit.getServer().getPluginManager().enablePlugin(main.getIntance());
			p.sendMessage(ChatColor.AQUA + "HitBox[Plugin Reloaded]");
		}
		return false;
	}
}
