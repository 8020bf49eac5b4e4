/*
 * Cancels breaking any sign whose first line is exactly the colored HITBOX header; other signs and
 * blocks break as usual.
 */
package de.bg.hitbox.listener;

import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SettingsSignProtection implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (e.getBlock().getState() instanceof Sign && ((Sign) e.getBlock().getState()).getLine(0).equals("§a[§cHITBOX§a]")) {
			e.setCancelled(true);
		}
	}
}
