// Stand-in for a Bukkit player: keeps what the server sent it (messages, titles, action bar) and prints it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {

	public final List<String> messages = new ArrayList<>();
	public String title, subtitle, actionBar;
	public int titleStay;
	private boolean op, online = true, allowFlight, flying;
	private double healthScale = 20;
	private int level, foodLevel = 20;
	private float exp;
	private Scoreboard scoreboard;

	public Player(String name) { super(name); }

	public class Spigot {
		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			StringBuilder b = new StringBuilder();
			for (BaseComponent c : components) b.append(c.toLegacyText());
			actionBar = b.toString();
			Bukkit.getServer().print("[" + getName() + "] (action bar) " + actionBar);
		}
	}

	public Spigot spigot() { return new Spigot(); }

	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().print("[" + getName() + "] " + message);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		this.title = title;
		this.subtitle = subtitle;
		titleStay = stay;
		Bukkit.getServer().print("[" + getName() + "] (title, " + stay + " ticks) " + title + (subtitle == null ? "" : " / " + subtitle));
	}

	public boolean hasPermission(String permission) { return op || Bukkit.getServer().isDefaultPermission(permission); }

	public boolean isOp() { return op; }

	public void setOp(boolean op) { this.op = op; }

	public boolean isOnline() { return online; }

	/** Stand-in: the player disconnects. */
	public void setOnline(boolean online) { this.online = online; }

	@Override
	public boolean isValid() { return online && super.isValid(); }

	public boolean getAllowFlight() { return allowFlight; }

	public void setAllowFlight(boolean flight) { allowFlight = flight; if (!flight) flying = false; }

	public boolean isFlying() { return flying; }

	/**
	 * Sets flying even when flight is not allowed, where Bukkit throws IllegalArgumentException.
	 */
	public void setFlying(boolean value) { flying = value; }

	public double getHealthScale() { return healthScale; }

	public void setHealthScale(double scale) { healthScale = scale; }

	public int getLevel() { return level; }

	public void setLevel(int level) { this.level = level; }

	public float getExp() { return exp; }

	public void setExp(float exp) { this.exp = exp; }

	public int getFoodLevel() { return foodLevel; }

	public void setFoodLevel(int value) { foodLevel = value; }

	/**
	 * Null until set, whereas a Bukkit player starts on the server's main scoreboard.
	 */
	public Scoreboard getScoreboard() { return scoreboard; }

	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

	/**
	 * Plays nothing and keeps no record of the sound.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {}

	public void showPlayer(Player player) {}
}
