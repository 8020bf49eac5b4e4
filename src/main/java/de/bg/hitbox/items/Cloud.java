/*
 * Gives a player in a running round a temporary wool platform when they right-click with wool
 * whose display name matches the configured cloud name. useItem fills the air blocks of a 5x5
 * square just under the player and records which cells it filled in a grid that a delayed task
 * also uses. It also clears the held stack. 200 ticks later that task turns back to air only the
 * cells it filled that are still wool.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.main;
import de.bg.hitbox.types.Round;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Cloud implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void useItem(PlayerInteractEvent e) {

		final Player p = e.getPlayer();
		ItemStack item = p.getItemInHand();
		
		if (!RoundHandler.playerInRound(p))
			return;
		final Round r = RoundHandler.getRound(p);
		if (!r.isStated())
			return;

		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		if (!item.hasItemMeta() || item.getType() != Material.WOOL || item == null || item.getItemMeta().getDisplayName() == null)
			return;

		// The configured name uses & for colour codes, so it is converted to § before a
		// case-insensitive comparison with the item's display name.
		if (item.getItemMeta().getDisplayName().equalsIgnoreCase(config.getCLOUND_NAME().replace("&", "§"))) {
			e.setCancelled(true);
			
			final Location loc = p.getLocation();
			// placed[i][ii] marks only the blocks this call changed, so the cleanup never removes
			// wool that was already standing there.
			final boolean[][] placed = new boolean[5][5];
			
			// 5x5 wool platform one block below the player
			for (int i = 0; i < 5; i++) {
				for (int ii = 0; ii < 5; ii++) {
					// The offset -2 + i runs from -2 to +2: i = 0 is two blocks toward negative x
					// and i = 4 is two toward positive x, centred on the player's position.
					Block b = p.getWorld().getBlockAt(loc.clone().add(-2 + i, -1, -2 + ii));
					if (b.getType() == Material.AIR) {
						b.setType(Material.WOOL);
						placed[i][ii] = true;
					}
				}
			}
			
			p.sendMessage(config.getCLOUD_START_USING());
			p.setItemInHand(null);
			
			Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {
				@Override
				public void run() {
					
					for (int i = 0; i < 5; i++) {
						for (int ii = 0; ii < 5; ii++) {
						// This uses the saved location, not the player's current one, so the same
						// 25 blocks are checked even after the player has moved away.
						Block b = loc.getWorld().getBlockAt(loc.clone().add(-2 + i, -1, -2 + ii));
							if (placed[i][ii] && b.getType() == Material.WOOL) {
								b.setType(Material.AIR);
							}
						}
					}
					p.sendMessage(config.getCLOUND_STOP_USING());
				}
			}, 200L);
		}
	}
}
