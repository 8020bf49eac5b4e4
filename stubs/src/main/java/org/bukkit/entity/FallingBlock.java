// Stand-in for a Bukkit falling block: an entity carrying a block material.
package org.bukkit.entity;

import org.bukkit.Material;

public class FallingBlock extends Entity {

	private Material material = Material.STONE;

	public Material getMaterial() { return material; }

	public void setMaterial(Material material) { this.material = material; }

	/**
	 * Ignored here, unlike Bukkit.
	 */
	public void setDropItem(boolean drop) {}
}
