// Stand-in for WorldEdit's WorldEditPlugin: the Bukkit plug-in "WorldEdit" as HitBox looks it up.
package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldedit.WorldEdit;

public class WorldEditPlugin extends JavaPlugin {
	public WorldEdit getWorldEdit() {
		return WorldEdit.getInstance();
	}
}
