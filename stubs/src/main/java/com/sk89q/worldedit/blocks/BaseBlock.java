// Stand-in for WorldEdit's BaseBlock: a block id with its data value.
package com.sk89q.worldedit.blocks;

public class BaseBlock {
	private final int id, data;

	public BaseBlock(int id, int data) {
		this.id = id;
		this.data = data;
	}

	public int getId() { return id; }
	public int getData() { return data; }
	public boolean isAir() { return id == 0; }
}
