// Stand-in for a Bukkit projectile, which knows its shooter.
package org.bukkit.entity;

public class Projectile extends Entity {
	private LivingEntity shooter;

	public LivingEntity getShooter() { return shooter; }

	public void setShooter(LivingEntity shooter) { this.shooter = shooter; }
}
