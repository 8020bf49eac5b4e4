/*
 * Grants timed flight. A right or left click in a running round with gunpowder named §2JetPack
 * removes the held stack, turns flight on, zeroes the experience bar and records the player's name
 * in is_using. After config.getITEM_JETPACK_TIME() ticks, a task sends the stop message, drops the
 * name from the list, stops flying and calls DoubleJump.exp with 0.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.listener.DoubleJump;
import de.bg.hitbox.main;
import de.bg.hitbox.types.Round;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class JetPack implements Listener {

	/**
	 * Holds the names of players with an active jetpack. It is checked before the item is removed,
	 * so a second jetpack clicked meanwhile stays in hand.
	 */
	public static ArrayList<String> is_using = new ArrayList<>();

	@EventHandler
	public void onClickItem(PlayerInteractEvent e) {

		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK && e.getAction() != Action.LEFT_CLICK_BLOCK && e.getAction() != Action.LEFT_CLICK_AIR)
			return;

		ItemStack i = e.getPlayer().getItemInHand();
		final Player p = e.getPlayer();
		if (!RoundHandler.playerInRound(p))
			return;
		Round r = RoundHandler.getRound(p);

		if (!r.isStated()) {
			return;
		}

		if (i != null && i.getType() == Material.SULPHUR) {
			if (i.getItemMeta().getDisplayName() != null && i.getItemMeta().getDisplayName().equalsIgnoreCase("§2JetPack")) {
				if (is_using.contains(p.getName()))
					return;
				

				p.setItemInHand(null);
				// The configured duration is in ticks and is divided by 20 for the message, so 200
				// ticks is shown as 10.
				p.sendMessage(config.getITEM_JETPACK_START_USING().replace("%time%", String.valueOf(config.getITEM_JETPACK_TIME() / 20)));
				is_using.add(p.getName());
				p.setAllowFlight(true);
				p.setFlying(true);
				p.setExp(0);

				Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {

					@Override
					public void run() {
						p.sendMessage(config.getITEM_JETPACK_STOP_USING());
						is_using.remove(p.getName());
						// Only flying is switched off here; allow-flight stays as it was set
						// above.
						p.setFlying(false);
						DoubleJump.exp(p,0F);
					}
				}, config.getITEM_JETPACK_TIME());

			}
		}
	}
}
