// Stand-in for WorldEdit's LocalWorld: a world an EditSession sets blocks in.
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;

public abstract class LocalWorld {
	public abstract boolean setBlock(Vector position, BaseBlock block, boolean notifyAndLight);
}
