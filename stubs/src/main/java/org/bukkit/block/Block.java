// Stand-in for a Bukkit block: a view on one coordinate of a world's block map.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Unlike Bukkit's block, no equals or hashCode is defined, so two views of one coordinate compare
 * unequal.
 */
public class Block {

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

	private Object[] data() { return world.blocks.get(x + "," + y + "," + z); }

	public World getWorld() { return world; }

	public int getX() { return x; }

	public int getY() { return y; }

	public int getZ() { return z; }

	public Location getLocation() { return new Location(world, x, y, z); }

	public Material getType() { return data() == null ? Material.AIR : (Material) data()[0]; }

	public byte getData() { return data() == null ? 0 : (Byte) data()[1]; }

	public String[] getLines() { return data() == null ? new String[] {"", "", "", ""} : ((String[]) data()[2]).clone(); }

	public void setType(Material type) {
		if (type == Material.AIR) world.blocks.remove(x + "," + y + "," + z);
		else world.blocks.put(x + "," + y + "," + z, new Object[] {type, (byte) 0, new String[] {"", "", "", ""}});
	}

	public void setData(byte data) { if (data() != null) data()[1] = data; }

	/** Stand-in: what a BlockState writes back on update. */
	public void set(Material type, byte data, String[] lines) {
		setType(type);
		if (data() != null) { data()[1] = data; data()[2] = lines.clone(); }
	}

	public BlockState getState() {
		return getType() == Material.WALL_SIGN || getType() == Material.SIGN_POST ? new Sign(this) : new BlockState(this);
	}
}
