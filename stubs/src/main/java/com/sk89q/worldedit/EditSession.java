// Stand-in for WorldEdit's EditSession: sets blocks into a world, counting them up to a limit.
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;

public class EditSession {
	private final LocalWorld world;
	private final int maxBlocks; // -1: no limit
	private int changed;

	public EditSession(LocalWorld world, int maxBlocks) {
		this.world = world;
		this.maxBlocks = maxBlocks;
	}

	public boolean setBlock(Vector position, BaseBlock block) throws MaxChangedBlocksException {
		if (maxBlocks != -1 && changed >= maxBlocks) throw new MaxChangedBlocksException(maxBlocks);
		changed++;
		return world.setBlock(position, block, true);
	}
}
