/*
 * Handles a round's win event by showing each player of the round a title and recording the
 * outcome. The winner gets the configured win title and a win, and every other player gets a loss
 * plus a title naming the winner.
 */
package de.bg.hitbox.listener;

import de.bg.derh4nnes.TitleActionBarAPI;
import de.bg.hitbox.config.config;
import de.bg.hitbox.event.onPlayerWin;
import de.bg.hitbox.handler.hbPlayerHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PlayerWinListener implements Listener {
	@EventHandler(priority = EventPriority.LOW)
	public void onWin(onPlayerWin e){
		// Cancelled win events are ignored, so no titles are sent and no wins or losses are
		// counted.
		if(e.isCancelled()) return;
		for(Player plist : e.getRound().getPlayers()){
			if(plist.equals(e.getPlayer())){
				TitleActionBarAPI.sendPlayerTitle(e.getPlayer(), 20, 80, 20, config.getONWIN());
				// A win is only recorded if the winner is in the round's player list.
				hbPlayerHandler.getPlayer(plist).PlayerWin();
			}else{
				// The %player% placeholder in the other-won text becomes the winner's name.
				TitleActionBarAPI.sendFullTitle(plist, 20, 80, 20, 
						config.getOTHERWON().replace("%player%", e.getPlayer().getName()) 
						, config.getYOULOOSE());
				hbPlayerHandler.getPlayer(plist).PlayerLoose();
			}
		}
	}
}
