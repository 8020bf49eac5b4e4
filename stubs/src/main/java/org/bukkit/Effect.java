// Stand-in for Bukkit's Effect enum: the constants HitBox uses.
package org.bukkit;

public enum Effect {
	STEP_SOUND
}
