// Stand-in for Bukkit's ItemStack: type, amount, durability and a meta that is handed out as a copy.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	public short getDurability() { return durability; }

	public void setDurability(short durability) { this.durability = durability; }

	public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone(); }

	/**
	 * Always true, where Bukkit returns false for meta that does not fit the material.
	 */
	public boolean setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); return true; }

	public boolean hasItemMeta() { return meta != null && (meta.getDisplayName() != null || meta.getLore() != null); }

	@Override
	public ItemStack clone() {
		ItemStack i = new ItemStack(type, amount);
		i.durability = durability;
		i.setItemMeta(meta);
		return i;
	}

	@Override
	public String toString() { return type + (amount == 1 ? "" : " x" + amount) + (hasItemMeta() && meta.getDisplayName() != null ? " '" + meta.getDisplayName() + "'" : "") + (durability == 0 ? "" : " durability " + durability); }
}
