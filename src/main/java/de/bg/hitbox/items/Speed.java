/*
 * Gives a player in a running round a short speed boost that is paid back with slowness.
 * Right-clicking an item named §aSpeed applies Speed for 200 ticks, consumes the held stack and
 * cancels the click. A task queued for the same 200 ticks then applies Slowness for another 200
 * ticks.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.main;
import de.bg.hitbox.types.Round;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Speed implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void useItem(PlayerInteractEvent e) {
		
		final Player p = e.getPlayer();
		ItemStack item = p.getItemInHand();

		if (!RoundHandler.playerInRound(p))
			return;

		Round r = RoundHandler.getRound(p);

		if (!r.isStated()) {
			return;
		}

		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		
		if (!item.hasItemMeta() || item.getType() == Material.AIR || item == null || item.getItemMeta().getDisplayName() == null)
			return;

		if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§aSpeed")) {
			
			// Amplifier 1 is the second level of the effect, and the duration is counted in ticks.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 200, 1));
			p.setItemInHand(null);
			e.setCancelled(true);
			
			// slowness follows once the speed boost has run out
			Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {
				@Override
				public void run() {
					// This runs 200 ticks after the click, just as the Speed effect ends, so the
					// two effects follow each other without overlap, 400 ticks in all.
					p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 1));
				}
			}, 200L);
			
			
		}
	}
}
