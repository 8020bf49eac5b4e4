/*
 * Heals a player in a running round by lowering their entry in HitEvent.damage when they
 * right-click an item named §lFood (20 points) or §lBGSoup (100 points). The held stack is then
 * consumed and the scoreboard is refreshed through HitEvent.updateScorboard.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.listener.HitEvent;
import de.bg.hitbox.types.Round;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Food implements Listener {

	@EventHandler
	public void OnEat(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		ItemStack item = p.getItemInHand();

		if (!RoundHandler.playerInRound(p))
			return;
		Round r = RoundHandler.getRound(p);
		if (!r.isStated())
			return;
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		if (!item.hasItemMeta() || item.getType() == Material.AIR || item == null || item.getItemMeta().getDisplayName() == null)
			return;

		if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§lFood")) {
			p.playSound(p.getLocation(), Sound.BURP, 1, 1);
			// Reads the player's accumulated damage. Subtracting and clamping at zero turns 35
			// into 15 and 15 into 0, so the value never goes negative.
			double dam = HitEvent.damage.get(p);
			dam -= 20D;
			if (dam < 0) {
				dam = 0D;
			}
			HitEvent.damage.put(p, dam);
			e.setCancelled(true);
			p.setItemInHand(null);
			// Called after the map is written so that the scoreboard shows the lowered value.
			HitEvent.updateScorboard(p, r);
		} else if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§lBGSoup")) {
			p.playSound(p.getLocation(), Sound.BURP, 1, 1);
			// Same steps as above with a larger amount: 130 becomes 30 and 60 becomes 0.
			double dam = HitEvent.damage.get(p);
			dam -= 100D;
			if (dam < 0) {
				dam = 0D;
			}
			HitEvent.damage.put(p, dam);
			p.setItemInHand(null);
			e.setCancelled(true);
			HitEvent.updateScorboard(p, r);
		}
	}
}
