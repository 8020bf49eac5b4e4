// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the inventory a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends CancellableEvent {

	private final Inventory inventory;
	private final HumanEntity who;
	private final int slot;

	public InventoryClickEvent(Inventory inventory, HumanEntity who, int slot) { this.inventory = inventory; this.who = who; this.slot = slot; }

	public Inventory getInventory() { return inventory; }

	public HumanEntity getWhoClicked() { return who; }

	public int getSlot() { return slot; }

	public int getRawSlot() { return slot; }

	public ItemStack getCurrentItem() { return inventory.getItem(slot); }
}
