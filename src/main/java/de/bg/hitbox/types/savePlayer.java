/*
 * Snapshots a player's inventory, armor, level and exp, then clears the inventory. set() restores
 * the snapshot.
 */
package de.bg.hitbox.types;

import de.bg.hitbox.utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class savePlayer {

	private Player player = null;
	private ItemStack[] inv = null;
	private ItemStack[] armor = null;
	private float exp = 0f ;
	private int Level = 0;
	
	public savePlayer(Player p) {
		inv = p.getInventory().getContents();
		armor = p.getInventory().getArmorContents();
		exp = p.getExp();
		Level = p.getLevel();
		player = p;
		
		utils.clearInv(p);
	}
	
	/**
	 * Armor goes back before contents, then level before exp.
	 */
	public void set() {
		player.getInventory().setArmorContents(armor);
		player.getInventory().setContents(inv);
		player.setLevel(Level);
		player.setExp(exp);
	}
}
