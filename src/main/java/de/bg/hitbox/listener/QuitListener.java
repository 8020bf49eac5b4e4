/*
 * When a player in a round disconnects, removes them from that round so it does not keep a player
 * who is gone.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
	@EventHandler
	public void onQuit(PlayerQuitEvent e){		
		// The membership check comes first because a player who is in no round has no round to
		// look up.
		if(RoundHandler.playerInRound(e.getPlayer())){
			Round r = RoundHandler.getRound(e.getPlayer());
			r.quit_round(e.getPlayer(), false);
		}
	}
}
