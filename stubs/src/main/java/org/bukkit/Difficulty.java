// Stand-in for Bukkit's Difficulty enum: the constants HitBox uses.
package org.bukkit;

public enum Difficulty {
	PEACEFUL, EASY, NORMAL, HARD
}
