/*
 * Handles the named spawn selector stick inside a map world. A right-click on a block adds that
 * block's location as a spawn point, and a left-click gives back the item the player held before
 * and ends selection.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.commands.setinmapspawn;
import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.types.map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class onSpawnSelection implements Listener {
	@EventHandler
	public void onSelect(PlayerInteractEvent e){
		Player p = e.getPlayer();
		
		if(mapHandler.mapExists(p.getWorld().getName())){
			ItemStack is = p.getItemInHand();
			
			if(is == null) return;
			if(is.getType() != Material.STICK) return;
			if(!is.hasItemMeta()) return;
			if(is.getItemMeta().getDisplayName() == null) return;
			if(!is.getItemMeta().getDisplayName().equalsIgnoreCase("§aSpawnSelector")) return;
			
			// The interaction is cancelled for any click with the stick, even without permission,
			// so it never breaks or uses blocks.
			e.setCancelled(true); // Cancel the Interaction!
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK){
				if(p.hasPermission("hitbox.admin.setinmapspawn")){
					map m = mapHandler.getMap(p.getWorld().getName());
					// A location that is already a spawn is not added again, so the spawn list
					// holds no duplicates.
					if(m.getSpawns().contains(e.getClickedBlock().getLocation())) return;
					else{
						m.addLoc(e.getClickedBlock().getLocation());
						// The maps are saved after each new spawn.
						mapHandler.saveMaps();
						p.sendMessage(config.getSPAWNSELECTION_CREATED());
					}
				}
			} else if(e.getAction() == Action.LEFT_CLICK_BLOCK){
				// The left-click only does something if the selection command stored the player's
				// earlier item.
				if(setinmapspawn.oldPItem.containsKey(p)){
					ItemStack _is = setinmapspawn.oldPItem.get(p);
					
					p.setItemInHand(_is);
					
					setinmapspawn.oldPItem.remove(p);
					p.sendMessage(config.getSPAWNSELECTION_ENDED());
				}
			}
		}
	}
}
