/*
 * Lets a player in a running round shoot small fireballs by right-clicking a red rose named like
 * the configured fire-flower name. The static use map keeps, per player, how many uses are left
 * after the first shot.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class FeuerBlume implements Listener {

	/**
	 * The count is keyed by the Player object rather than by the item, so it carries over to
	 * another rose with the same name.
	 */
	public static HashMap<Player, Integer> use = new HashMap<>();

	@EventHandler
	public void _FeuerBlume(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		ItemStack item = p.getItemInHand();
		if (!RoundHandler.playerInRound(p))
			return;
		Round r = RoundHandler.getRound(p);
		if (!r.isStated())
			return;
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		if (!item.hasItemMeta() || item.getType() != Material.RED_ROSE || item == null || item.getItemMeta().getDisplayName() == null)
			return;

		if (item.getItemMeta().getDisplayName().equalsIgnoreCase(config.getFEUER_BLUME().replace("&", "§"))) {
			e.setCancelled(true);
			// The first click stores 4, later clicks count it down 4, 3, 2, and the click that
			// finds 1 removes the entry and the held stack. With a fireball on every click, that
			// makes five shots per rose.
			if (use.get(p) == null) {
				use.put(p, 4);
			} else if (use.get(p) == 1) {
				use.remove(p);
				p.setItemInHand(null);
			} else {
				use.put(p, use.get(p) - 1);
			}

			SmallFireball fi = p.launchProjectile(SmallFireball.class);
			// This label sets these fireballs apart from other small fireballs.
			fi.setCustomName("feuerblume");

		}
	}

}
