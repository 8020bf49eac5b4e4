// Stand-in for Bukkit's Vector: a mutable 3D vector.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Vectors compare by identity here; Bukkit's Vector overrides equals, matching components within a
 * small epsilon.
 */
public class Vector implements Cloneable {

	private double x, y, z;

	public Vector() {}

	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	public Vector setY(double y) { this.y = y; return this; }

	public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }

	public Vector subtract(Vector o) { x -= o.x; y -= o.y; z -= o.z; return this; }

	public Vector normalize() { return multiply(1 / length()); }

	public double length() { return Math.sqrt(x * x + y * y + z * z); }

	public Location toLocation(World world, float yaw, float pitch) { return new Location(world, x, y, z, yaw, pitch); }

	@Override
	public Vector clone() { return new Vector(x, y, z); }

	@Override
	public String toString() { return x + "," + y + "," + z; }
}
