// Stand-in for WorldEdit's MaxChangedBlocksException: an EditSession went past its block limit.
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends Exception {
	public MaxChangedBlocksException(int maxBlocks) {
		super("Max blocks changed in an operation reached (" + maxBlocks + ")");
	}
}
