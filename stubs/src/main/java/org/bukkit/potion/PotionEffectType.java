// Stand-in for Bukkit's PotionEffectType: the effects HitBox gives.
package org.bukkit.potion;

/**
 * Only three types exist here; Bukkit has many more.
 */
public class PotionEffectType {

	public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
	public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
	public static final PotionEffectType INVISIBILITY = new PotionEffectType("INVISIBILITY");

	private final String name;

	private PotionEffectType(String name) { this.name = name; }

	public String getName() { return name; }
}
