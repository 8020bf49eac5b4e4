// Stand-in for WorldEdit's BlockVector: a Vector naming a block position.
package com.sk89q.worldedit;

public class BlockVector extends Vector {
	public BlockVector(Vector position) {
		super(position.getX(), position.getY(), position.getZ());
	}

	public BlockVector(int x, int y, int z) {
		super(x, y, z);
	}
}
