// Stand-in for a Bukkit entity: an id, a place in a world's entity list, a velocity and a name.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

	private static int nextId = 1;
	private final int id = nextId++;
	protected Location location;
	private Vector velocity = new Vector();
	private String customName;
	private boolean removed, onGround;
	private int fireTicks;
	private float fallDistance;

	public int getEntityId() { return id; }

	public EntityType getType() { return EntityType.of(getClass()); }

	public Location getLocation() { return location.clone(); }

	public World getWorld() { return location.getWorld(); }

	public boolean teleport(Location to) {
		if (location != null) location.getWorld().removeEntity(this);
		location = to.clone();
		if (!removed) to.getWorld().addEntity(this);
		return true;
	}

	public void remove() {
		removed = true;
		if (location != null) location.getWorld().removeEntity(this);
	}

	public boolean isDead() { return removed; }

	public boolean isValid() { return !removed; }

	public boolean isOnGround() { return onGround; }

	/** Stand-in: the console's "land" puts an entity on the ground. */
	public void setOnGround(boolean onGround) { this.onGround = onGround; }

	public Vector getVelocity() { return velocity.clone(); }

	public void setVelocity(Vector v) { velocity = v.clone(); }

	public String getCustomName() { return customName; }

	public void setCustomName(String name) { customName = name; }

	/**
	 * Ignores the flag, which Bukkit keeps for isCustomNameVisible.
	 */
	public void setCustomNameVisible(boolean flag) {}

	public int getFireTicks() { return fireTicks; }

	public void setFireTicks(int ticks) { fireTicks = ticks; }

	public float getFallDistance() { return fallDistance; }

	public void setFallDistance(float distance) { fallDistance = distance; }

	/**
	 * Compares only each entity's position on each axis with this one's, where Bukkit widens this
	 * entity's bounding box.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> list = new ArrayList<>();
		for (Entity e : getWorld().getEntities()) {
			Location l = e.location;
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z) list.add(e);
		}
		return list;
	}
}
