// Stand-in for WorldGuard's RegionManager: one world's regions, saved to its regions.yml.
package com.sk89q.worldguard.protection.managers;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.managers.storage.StorageException;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class RegionManager {
	private final File file;
	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>(); // by id in lower case

	/** Stand-in only (the real one is built on a region store): saves to file. */
	public RegionManager(File file) {
		this.file = file;
	}

	/** Adds the region, replacing one of the same id. */
	public void addRegion(ProtectedRegion region) {
		regions.put(region.getId().toLowerCase(Locale.ROOT), region);
	}

	/** The region of that id (ignoring case), or null. */
	public ProtectedRegion getRegion(String id) {
		return regions.get(id.toLowerCase(Locale.ROOT));
	}

	/** Writes regions.<id>.min/max.x/y/z and regions.<id>.flags.<flag name> (an enum value by its name). */
	public void save() throws StorageException {
		YamlConfiguration yaml = new YamlConfiguration();
		for (ProtectedRegion region : regions.values()) {
			String path = "regions." + region.getId() + ".";
			BlockVector min = region.getMinimumPoint(), max = region.getMaximumPoint();
			yaml.set(path + "min.x", min.getBlockX());
			yaml.set(path + "min.y", min.getBlockY());
			yaml.set(path + "min.z", min.getBlockZ());
			yaml.set(path + "max.x", max.getBlockX());
			yaml.set(path + "max.y", max.getBlockY());
			yaml.set(path + "max.z", max.getBlockZ());
			for (Map.Entry<Flag<?>, Object> flag : region.getFlags().entrySet()) {
				Object value = flag.getValue();
				yaml.set(path + "flags." + flag.getKey().getName(), value instanceof Enum ? ((Enum<?>) value).name() : value);
			}
		}
		try {
			yaml.save(file);
		} catch (IOException e) {
			throw new StorageException("Could not save the regions to " + file, e);
		}
	}
}
