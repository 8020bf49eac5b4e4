// Stand-in for Bukkit's Sound enum: the constants HitBox uses.
package org.bukkit;

public enum Sound {
	ENDERDRAGON_WINGS, FIZZ, BURP
}
