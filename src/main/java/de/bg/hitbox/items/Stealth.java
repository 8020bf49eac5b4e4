/*
 * Makes a player in a running round invisible for a configured time. Any click with a diamond
 * chestplate named §2Stealth removes the held stack and cancels the click. After a 20-tick wait,
 * invisibility is applied and announced. A second task, queued when the effect starts, waits the
 * same configured number of ticks. It then sends the stop message, calls showPlayer on the player
 * itself and empties the chestplate armour slot.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.main;
import de.bg.hitbox.types.Round;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Stealth implements Listener {

	
	@EventHandler
	public void onClickItem(PlayerInteractEvent e) {

		if (e.getAction() != Action.LEFT_CLICK_BLOCK && e.getAction() != Action.LEFT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		final Player p = e.getPlayer();
		if (!RoundHandler.playerInRound(p))
			return;
		Round r = RoundHandler.getRound(p);
		if (!r.isStated())
			return;
		ItemStack i = e.getPlayer().getItemInHand();
		// Only the hand is checked here; the worn chestplate slot is cleared at the end whatever
		// it holds.
		if (i != null && i.getType() == Material.DIAMOND_CHESTPLATE) {
			if (i.getItemMeta().getDisplayName() != null && i.getItemMeta().getDisplayName().equalsIgnoreCase("§2Stealth")) {
				p.setItemInHand(null);
				e.setCancelled(true);
				
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {
					
					@Override
					public void run() {
						// The configured time is read in ticks: intValue gives the effect
						// duration, and the message divides it by 20, so 200 ticks shows 10.
						p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, config.getITEM_STEALTH_TIME().intValue(), 1));
						p.sendMessage(config.getITEM_STEALTH_START_USING().replace("%time%", String.valueOf(config.getITEM_STEALTH_TIME() / 20)));
						// This is scheduled from inside the first task, so the stop comes 20 plus
						// the configured ticks after the click, just as the potion runs out.
						Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {

							@Override
							public void run() {
								p.sendMessage(config.getITEM_STEALTH_STOP_USING());
								p.showPlayer(p);
								p.getInventory().setChestplate(null);
								
							}
						}, config.getITEM_STEALTH_TIME());
					}
				}, 20L);
				
				
				
			}
		}
	}
}
