// Stand-in for a Bukkit living entity: health, potion effects that run out, eyes and projectiles.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity implements Damageable {

	private double health = 20, maxHealth = 20;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public double getHealth() { return health; }

	/**
	 * Accepts any value, where Bukkit throws IllegalArgumentException for health below 0 or above
	 * the maximum.
	 */
	public void setHealth(double health) { this.health = health; }

	public double getMaxHealth() { return maxHealth; }

	public void setMaxHealth(double health) { maxHealth = health; this.health = Math.min(this.health, health); }

	public boolean addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); return true; }

	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

	public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }

	/** Stand-in: one tick off every effect's duration. */
	public void tickEffects() {
		for (PotionEffect e : getActivePotionEffects()) {
			if (e.getDuration() <= 1) effects.remove(e.getType());
			else effects.put(e.getType(), new PotionEffect(e.getType(), e.getDuration() - 1, e.getAmplifier()));
		}
	}

	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		T p = getWorld().spawn(getEyeLocation(), projectile);
		p.setVelocity(getLocation().getDirection());
		return p;
	}

	/**
	 * Ignores the flag, which Bukkit keeps.
	 */
	public void setCanPickupItems(boolean pickup) {}
}
