/*
 * Static helpers that send a full title, a title without subtitle, or an action-bar text to one
 * player through the Bukkit and BungeeCord chat APIs.
 */
package de.bg.derh4nnes;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class TitleActionBarAPI {

	public static void sendFullTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		// Bukkit's sendTitle takes the two texts first and the three tick durations after them, so
		// the arguments are reordered here.
		p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}

	public static void sendPlayerTitle(Player p, int fadeIn, int stay, int fadeOut, String title) {
		sendFullTitle(p, fadeIn, stay, fadeOut, title, null);
	}

	public static void sendPlayerActionbar(Player p, String message) {
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(message));
	}
}
