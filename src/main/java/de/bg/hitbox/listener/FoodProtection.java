/*
 * Cancels every food level change of an entity standing in a world that mapHandler knows as a map,
 * so hunger stays frozen there.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.handler.mapHandler;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodProtection implements Listener {

	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e) {
		if (mapHandler.mapExists(e.getEntity().getWorld().getName())) {
			e.setCancelled(true);
		}
	}
}
