// Stand-in for a Bukkit dropped item: an entity holding a live ItemStack.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {

	private ItemStack stack;

	public ItemStack getItemStack() { return stack; }

	public void setItemStack(ItemStack stack) { this.stack = stack; }
}
