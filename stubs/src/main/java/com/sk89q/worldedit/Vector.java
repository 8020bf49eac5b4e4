// Stand-in for WorldEdit's Vector: an immutable 3D point with the arithmetic HitBox calls.
package com.sk89q.worldedit;

public class Vector {
	protected final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector(int x, int y, int z) {
		this((double) x, (double) y, (double) z);
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	public int getBlockX() { return (int) Math.round(x); }
	public int getBlockY() { return (int) Math.round(y); }
	public int getBlockZ() { return (int) Math.round(z); }

	public Vector add(Vector other) {
		return new Vector(x + other.x, y + other.y, z + other.z);
	}

	public Vector subtract(int x, int y, int z) {
		return new Vector(this.x - x, this.y - y, this.z - z);
	}

	public BlockVector toBlockVector() {
		return new BlockVector(this);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
