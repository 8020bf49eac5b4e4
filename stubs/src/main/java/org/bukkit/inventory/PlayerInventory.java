// Stand-in for a Bukkit player inventory: 36 slots, armour and the held slot.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	private final ItemStack[] armor = new ItemStack[4];
	private int held;

	public PlayerInventory() { super(36, "container.inventory"); }

	public ItemStack[] getArmorContents() { return armor.clone(); }

	public void setArmorContents(ItemStack[] contents) {
		for (int i = 0; i < armor.length; i++) armor[i] = i < contents.length && contents[i] != null ? contents[i].clone() : null;
	}

	public ItemStack getChestplate() { return armor[2]; }

	public void setChestplate(ItemStack item) { armor[2] = item == null ? null : item.clone(); }

	public ItemStack getItemInHand() {
		if (items[held] == null) items[held] = new ItemStack(Material.AIR);
		return items[held];
	}

	public void setItemInHand(ItemStack item) { setItem(held, item); }

	public int getHeldItemSlot() { return held; }

	/**
	 * Stores any slot unchecked, unlike Bukkit, which throws IllegalArgumentException for a slot
	 * outside 0–8.
	 */
	public void setHeldItemSlot(int slot) { held = slot; }
}
