// Stand-in for Bukkit's GameMode enum: the constants HitBox uses.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
