// Stand-in for Bukkit's OfflinePlayer: a player known by name.
package org.bukkit.entity;

public interface OfflinePlayer {

	String getName();
}
