// Stand-in for a Bukkit villager and its profession.
package org.bukkit.entity;

public class Villager extends LivingEntity {

	public enum Profession { FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER }

	/**
	 * Ignored here, unlike Bukkit.
	 */
	public void setProfession(Profession profession) {}
}
