// Stand-in for a Bukkit villager and its profession.
package org.bukkit.entity;

public class Villager extends LivingEntity {

	public enum Profession { FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER }

	private Profession profession = Profession.FARMER;

	public Profession getProfession() { return profession; }

	public void setProfession(Profession profession) { this.profession = profession; }
}
