// Stand-in for WorldEdit's DataException: a schematic holds bad or missing data.
package com.sk89q.worldedit.world;

public class DataException extends Exception {
	public DataException(String msg) {
		super(msg);
	}
}
