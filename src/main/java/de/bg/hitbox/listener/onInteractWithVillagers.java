/*
 * Opens the lobby selector when a player right-clicks a villager with the custom name "HitBox -
 * Lobbys" in dark aqua.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.lobbysystem.Lobbyinventory;

import org.bukkit.ChatColor;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class onInteractWithVillagers implements Listener {
    @EventHandler(priority = EventPriority.LOWEST)
    public void OnInteract(PlayerInteractEntityEvent e) {
    	if(e.getRightClicked() instanceof Villager){
    		// A villager with no custom name is skipped before the name is compared.
    		if(e.getRightClicked().getCustomName() != null
    				&& e.getRightClicked().getCustomName().equalsIgnoreCase(ChatColor.DARK_AQUA + "HitBox - Lobbys")){
    			Lobbyinventory.openLobbySelector(e.getPlayer());
    			// Cancelling keeps the villager's trade screen from opening.
    			e.setCancelled(true);
    		}
    	}
    }
}
