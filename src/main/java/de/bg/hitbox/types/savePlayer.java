package de.bg.hitbox.types;

import de.bg.hitbox.utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class savePlayer {

	private Player player = null;
	private PlayerInventory inv = null;
	private float exp = 0f ;
	private int Level = 0;
	
	public savePlayer(Player p) {
		inv = p.getInventory();
		exp = p.getExp();
		Level = p.getLevel();
		player = p;
		
		utils.clearInv(p);
	}
	
	public void set() {
		player.getInventory().setArmorContents(inv.getArmorContents());
		player.getInventory().setContents(inv.getContents());
		player.setLevel(Level);
		player.setExp(exp);
	}
}
