// Stand-in for a Bukkit world: blocks kept by coordinate, entities kept in a list.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	/** Stand-in: type, data and sign lines per block coordinate. */
	public final Map<String, Object[]> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	public final Map<String, String> gameRules = new HashMap<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	/**
	 * Fixed here; Bukkit returns the world's stored spawn point.
	 */
	public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }

	public int getMaxHeight() { return 256; }

	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

	public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

	/** Sets the chunk at 0,0 from a generator's block sections (16x16x16 ids each). */
	public void fill(byte[][] sections) {
		if (sections == null) return;
		for (int s = 0; s < sections.length; s++) {
			if (sections[s] == null) continue;
			for (int i = 0; i < 4096; i++) {
				Material m = Material.getMaterial(sections[s][i] & 0xFF);
				if (sections[s][i] != 0) getBlockAt(i & 15, s * 16 + (i >> 8), (i >> 4) & 15).setType(m == null ? Material.STONE : m);
			}
		}
	}

	public List<Entity> getEntities() { return new ArrayList<>(entities); }

	/** Stand-in: an entity enters or leaves this world's list. */
	public void addEntity(Entity e) { if (!entities.contains(e)) entities.add(e); }

	public void removeEntity(Entity e) { entities.remove(e); }

	public Entity spawnEntity(Location loc, EntityType type) { return spawn(loc, type.getEntityClass()); }

	public <T extends Entity> T spawn(Location loc, Class<T> clazz) {
		try {
			T e = clazz.getDeclaredConstructor().newInstance();
			e.teleport(loc);
			return e;
		} catch (ReflectiveOperationException ex) {
			throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName(), ex);
		}
	}

	public Item dropItem(Location loc, ItemStack item) {
		Item i = spawn(loc, Item.class);
		i.setItemStack(item.clone());
		ItemSpawnEvent e = new ItemSpawnEvent(i);
		Bukkit.getPluginManager().callEvent(e);
		if (e.isCancelled()) i.remove();
		return i;
	}

	public Item dropItemNaturally(Location loc, ItemStack item) { return dropItem(loc, item); }

	/**
	 * The data byte is ignored.
	 */
	public FallingBlock spawnFallingBlock(Location loc, Material material, byte data) {
		FallingBlock f = spawn(loc, FallingBlock.class);
		f.setMaterial(material);
		return f;
	}

	/**
	 * Only prints a line; unlike Bukkit, no block breaks and no entity is hurt.
	 */
	public boolean createExplosion(Location loc, float power, boolean setFire) {
		Bukkit.getServer().print("Explosion in " + name + " at " + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ() + " power " + power + (setFire ? " with fire" : ""));
		return true;
	}

	/**
	 * Empty, as are the six methods below; Bukkit would play the effect or sound, or apply the
	 * setting.
	 */
	public <T> void playEffect(Location loc, Effect effect, T data) {}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {}

	public void setAutoSave(boolean value) {}

	public void setAnimalSpawnLimit(int limit) {}

	public void setMonsterSpawnLimit(int limit) {}

	public void setDifficulty(Difficulty difficulty) {}

	public void setPVP(boolean pvp) {}

	public boolean setGameRuleValue(String rule, String value) { gameRules.put(rule, value); return true; }
}
