// Stand-in for a Bukkit human: a name, a game mode, an inventory and the inventory it has open.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory open;
	private GameMode gameMode = GameMode.SURVIVAL;

	public HumanEntity(String name) { this.name = name; }

	public String getName() { return name; }

	public PlayerInventory getInventory() { return inventory; }

	public ItemStack getItemInHand() { return inventory.getItemInHand(); }

	public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode mode) { gameMode = mode; }

	/**
	 * Only records it; Bukkit's getOpenInventory gives a view, never null.
	 */
	public void openInventory(Inventory inventory) { open = inventory; }

	/** The inventory this human has open, or null. */
	public Inventory getOpenInventory() { return open; }
}
