// Stand-in for Bukkit's BlockState: a copy of a block that update() writes back.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class BlockState {

	protected final Block block;
	protected MaterialData data;
	protected final String[] lines;

	public BlockState(Block block) {
		this.block = block;
		this.data = new MaterialData(block.getType(), block.getData());
		this.lines = block.getLines();
	}

	public Block getBlock() { return block; }

	public Location getLocation() { return block.getLocation(); }

	public Material getType() { return data.getItemType(); }

	public MaterialData getData() { return data; }

	public void setData(MaterialData data) { this.data = data; }

	/**
	 * Writes back even if the block's type changed, where Bukkit returns false.
	 */
	public boolean update() {
		block.set(data.getItemType(), data.getData(), lines);
		return true;
	}
}
