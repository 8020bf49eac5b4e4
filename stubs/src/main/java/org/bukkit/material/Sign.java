// Stand-in for Bukkit's sign MaterialData: the facing of a wall sign as its data byte.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {

	private static final BlockFace[] FACES = {BlockFace.NORTH, BlockFace.SOUTH, BlockFace.WEST, BlockFace.EAST};

	public Sign(Material type) { super(type); }

	public void setFacingDirection(BlockFace face) {
		for (int i = 0; i < FACES.length; i++) {
			if (FACES[i] == face) setData((byte) (i + 2));
		}
	}
}
