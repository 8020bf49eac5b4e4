/*
 * Deletes items a player drops during a started round, except items whose display name contains
 * "dropped".
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class removeDrops implements Listener {
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		
		// Outside a round, or before the round has started, drops are left as they are.
		if(!RoundHandler.playerInRound(p)) return;
		Round round = RoundHandler.getRound(p);
		if(!round.isStated()) return;
		
		if(e.getItemDrop().getItemStack().getItemMeta().getDisplayName() != null){
			if(!e.getItemDrop().getItemStack().getItemMeta().getDisplayName().contains("dropped")){
				e.getItemDrop().remove();
			}
		} else e.getItemDrop().remove();
	}
}
