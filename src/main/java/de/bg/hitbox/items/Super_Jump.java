/*
 * Launches a player in a running round straight up. Any click with a non-air item named
 * §2Super-Jump cancels the click, sends a message, plays the dragon-wings sound, sets the velocity
 * and removes the held stack.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Super_Jump implements Listener{

	
	@EventHandler
	public void onTeleporter(PlayerInteractEvent e){
	
		Player p = e.getPlayer();
		
		if(!RoundHandler.playerInRound(p))
			return;
		
		Round r = RoundHandler.getRound(p);
		
		if(!r.isStated())
			return;
		
		ItemStack item = p.getItemInHand();
		
		
		if(e.getAction() != Action.LEFT_CLICK_BLOCK 
				&& e.getAction() != Action.LEFT_CLICK_AIR
				&&
				e.getAction() != Action.RIGHT_CLICK_AIR
				&&
				e.getAction() != Action.RIGHT_CLICK_BLOCK
				)
			return;
		
		// The vector is built for every click before the item is checked. It holds 80 on y only,
		// so setVelocity also zeroes horizontal motion.
		Vector velocity = new Vector(0, 80, 0);
		
		if(item.hasItemMeta() && item.getType() != Material.AIR && item != null && item.getItemMeta().getDisplayName() != null){
			
			if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§2Super-Jump")){
				e.setCancelled(true);
				
				if(velocity != null){
					p.sendMessage("§bSuper-Jump!");
					p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1f, 1f);
					p.setVelocity(velocity);
					// The whole stack is cleared, so each item gives one jump whatever its amount.
					p.setItemInHand(null);
				}
			}
		}
		
		
	}
}
