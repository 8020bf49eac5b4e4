// Stand-in for WorldEdit's WorldEdit: the plug-in's core object (HitBox only fetches it).
package com.sk89q.worldedit;

public class WorldEdit {
	private static final WorldEdit instance = new WorldEdit();

	private WorldEdit() {}

	public static WorldEdit getInstance() {
		return instance;
	}
}
