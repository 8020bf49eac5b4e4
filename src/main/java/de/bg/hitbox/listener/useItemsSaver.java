package de.bg.hitbox.listener;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

// a power-up held on a right-click is used, not placed
public class useItemsSaver implements Listener {

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Round r = RoundHandler.getRound(e.getPlayer());
		// Players outside any round, or in a round not yet started, may still place blocks.
		if (r != null && r.isStated()) {
			e.setCancelled(true);
		}
	}
}
