// Stand-in for WorldEdit's CuboidClipboard: a box of blocks loaded from a schematic, turned and pasted.
package com.sk89q.worldedit;

import java.io.File;
import java.io.IOException;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.schematic.SchematicFormat;
import com.sk89q.worldedit.world.DataException;

public class CuboidClipboard {
	private BaseBlock[][][] data; // [x][y][z], null is air
	private int width, height, length;

	public CuboidClipboard(Vector size) {
		width = size.getBlockX();
		height = size.getBlockY();
		length = size.getBlockZ();
		data = new BaseBlock[width][height][length];
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public int getLength() { return length; }

	public void setBlock(Vector position, BaseBlock block) {
		data[position.getBlockX()][position.getBlockY()][position.getBlockZ()] = block;
	}

	/** Turns the blocks around the Y axis by angle degrees (clockwise seen from above); other than a multiple of 90 does nothing. */
	public void rotate2D(int angle) {
		angle = (angle % 360 + 360) % 360;
		if (angle % 90 != 0) return;
		for (int turn = 0; turn < angle / 90; turn++) {
			// (x, z) -> (length-1-z, x): east becomes south; width and length swap
			BaseBlock[][][] turned = new BaseBlock[length][height][width];
			for (int x = 0; x < width; x++)
				for (int y = 0; y < height; y++)
					for (int z = 0; z < length; z++)
						turned[length - 1 - z][y][x] = data[x][y][z];
			data = turned;
			int w = width;
			width = length;
			length = w;
		}
	}

	/** Sets every block at newOrigin + (x, y, z), skipping air when noAir. */
	public void paste(EditSession editSession, Vector newOrigin, boolean noAir) throws MaxChangedBlocksException {
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				for (int z = 0; z < length; z++) {
					BaseBlock block = data[x][y][z];
					if (block == null) block = new BaseBlock(0, 0);
					if (!noAir || !block.isAir()) editSession.setBlock(newOrigin.add(new Vector(x, y, z)), block);
				}
	}

	public static CuboidClipboard loadSchematic(File path) throws DataException, IOException {
		return SchematicFormat.MCEDIT.load(path);
	}
}
