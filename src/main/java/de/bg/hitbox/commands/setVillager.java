/*
 * For a player with hitbox.admin.setvillager, spawns a librarian villager at the player's position
 * with a visible custom name, item pickup turned off and slowness applied.
 */
package de.bg.hitbox.commands;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class setVillager {

	public static boolean onCommand(Player p , String Command , String[] args) {

		if(Command.equalsIgnoreCase("setvillager")) {

			if(!(p.hasPermission("hitbox.admin.setvillager"))) {
				p.sendMessage("§cPermission denied!");
				return false;
			}
			p.sendMessage("Spawning Lobby Villager");
			Villager v = (Villager) p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
			v.setCustomName(ChatColor.DARK_AQUA + "HitBox - Lobbys");
			v.setCanPickupItems(false);
			v.setCustomNameVisible(true);
			v.setProfession(Villager.Profession.LIBRARIAN);
			// A duration of Integer.MAX_VALUE ticks keeps the slowness from running out in
			// practice.
			v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 100000));
		}
		return false;
	}
}
