// Stand-in for WorldGuard's ProtectedRegion: a region with an id, corners and flags (kept, not enforced).
package com.sk89q.worldguard.protection.regions;

import java.util.LinkedHashMap;
import java.util.Map;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.protection.flags.Flag;

public abstract class ProtectedRegion {
	private final String id;
	protected BlockVector min, max;
	private final Map<Flag<?>, Object> flags = new LinkedHashMap<>();

	ProtectedRegion(String id) {
		// Takes any id; WorldGuard rejects invalid ones.
		this.id = id;
	}

	public String getId() { return id; }
	public BlockVector getMinimumPoint() { return min; }
	public BlockVector getMaximumPoint() { return max; }

	/** Sets the flag's value; null removes it. */
	public <T extends Flag<V>, V> void setFlag(T flag, V val) {
		if (val == null) flags.remove(flag);
		else flags.put(flag, val);
	}

	public Map<Flag<?>, Object> getFlags() {
		return flags;
	}
}
