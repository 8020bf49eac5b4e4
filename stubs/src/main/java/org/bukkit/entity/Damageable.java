// Stand-in for Bukkit's Damageable: health and maximum health.
package org.bukkit.entity;

public interface Damageable {

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	void setMaxHealth(double health);
}
