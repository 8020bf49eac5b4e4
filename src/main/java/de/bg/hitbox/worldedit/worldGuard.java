/*
 * Protects a pasted house clipboard with a WorldGuard cuboid region that denies building,
 * breaking, explosions, fire spread, TNT and PvP, then saves the region manager. It then places
 * the world's map spawn and sign spots at fixed offsets from the region corner and saves all maps
 * through mapHandler. The plugin instance sits in a static field that each constructor overwrites
 * and that getWorldGuard reads.
 */
package de.bg.hitbox.worldedit;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.managers.storage.StorageException;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.main;
import de.bg.hitbox.types.map;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class worldGuard {

	private static main m = null;

	public worldGuard(main main) {
		this.setM(main);
	}

	/**
	 * Corners are v and v minus (width, height, -length). For v=(0,100,30) and width 10, height 8,
	 * length 12, the region spans (-10,92,42) to (0,100,30).
	 */
	public void saveArea(CuboidClipboard cc, String str, org.bukkit.World world, Vector v, int YC) throws StorageException {

		int lx = cc.getWidth();
		int wz = cc.getLength();
		int hy = cc.getHeight();

		BlockVector b = new BlockVector(v);
		BlockVector b2 = new BlockVector(b.getBlockX(), b.getBlockY(), b.getBlockZ());
		ProtectedCuboidRegion pr = new ProtectedCuboidRegion(str, b2.subtract(lx, hy, -wz).toBlockVector(),
				b);

		// getWorldGuard returns null without WorldGuard, and this call assumes the plugin is
		// loaded.
		RegionManager rm = getWorldGuard().getRegionManager(world);
		rm.addRegion(pr);

		ProtectedRegion rg = rm.getRegion(str);
		rg.setFlag(DefaultFlag.BLOCK_BREAK, StateFlag.State.DENY);
		rg.setFlag(DefaultFlag.CREEPER_EXPLOSION, StateFlag.State.DENY);
		rg.setFlag(DefaultFlag.OTHER_EXPLOSION, StateFlag.State.DENY);
		rg.setFlag(DefaultFlag.BUILD, StateFlag.State.DENY);
		rg.setFlag(DefaultFlag.FIRE_SPREAD, StateFlag.State.DENY);
		rg.setFlag(DefaultFlag.TNT, StateFlag.State.DENY);
		rg.setFlag(DefaultFlag.PVP, StateFlag.State.DENY);

		rm.save();

		// The base point is x = v.x - width, y = YC, z = v.z. With the example and YC=100 it is
		// (-10,100,30). That gives spawn (-6,97,32), start (-6,97,33), quit (-8,97,33) and
		// spectate (-4,97,33).
		int x = v.subtract(lx, 0, 0).toBlockVector().getBlockX(), y = YC, z = v.toBlockVector().getBlockZ();

		map m = mapHandler.getMap(world.getName());
		// If the world has no map, only the region is written.
		if (m != null) {
			m.setSpawn(new Location(world, x, y, z).add(4, -3, 2));
			m.setStartLoc(new Location(world, x, y, z).add(4, -3, 3));
			m.setQuitLoc(new Location(world, x, y, z).add(2, -3, 3));
			m.setSpecLoc(new Location(world, x, y, z).add(6, -3, 3));
			m.setQuit_direction(90f);
			m.setStart_direction(90f);
			m.setSpec_direction(90f);
			mapHandler.saveMaps();
		}
	}

	private static WorldGuardPlugin getWorldGuard() {
		Plugin plugin = getM().getServer().getPluginManager().getPlugin("WorldGuard");

		// WorldGuard may not be loaded
		if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
			return null;
		}

		return (WorldGuardPlugin) plugin;
	}

	public static main getM() {
		return m;
	}

	public void setM(main main) {
		worldGuard.m = main;
	}
}
