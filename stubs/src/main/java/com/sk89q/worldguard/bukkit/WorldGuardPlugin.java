// Stand-in for WorldGuard's WorldGuardPlugin: the Bukkit plug-in "WorldGuard", keeping one RegionManager per world.
package com.sk89q.worldguard.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldguard.protection.managers.RegionManager;

public class WorldGuardPlugin extends JavaPlugin {
	private final Map<String, RegionManager> managers = new HashMap<>();

	/** The world's regions; they save to plugins/WorldGuard/worlds/<world>/regions.yml under the working directory. */
	public synchronized RegionManager getRegionManager(World world) {
		return managers.computeIfAbsent(world.getName(),
				name -> new RegionManager(new File("plugins/WorldGuard/worlds/" + name, "regions.yml")));
	}
}
