/*
 * On join, gives the player a new scoreboard with empty sidebar and below-name slots, and creates
 * a stored player record for a player who has none.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.handler.hbPlayerHandler;
import de.bg.hitbox.types.hbPlayer;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

public class onJoinListener implements Listener{
		@EventHandler
		public void onJoin(PlayerJoinEvent e){
			Player p = e.getPlayer();

	        // A new scoreboard replaces whatever scoreboard the player had, so it does not carry
	        // over.
	        Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
	        sb.clearSlot(DisplaySlot.BELOW_NAME);
	        sb.clearSlot(DisplaySlot.SIDEBAR);
			p.setScoreboard(sb);
			
			// Existing records are kept, so rejoining does not reset a player's data.
			if(!hbPlayerHandler.hbp_exists(p)){
				try {
					hbPlayerHandler.add(new hbPlayer(p));
				} catch (IOException ex) {
					// If creating the record fails, the stack trace is printed and the player is
					// left with no record.
					ex.printStackTrace();
				}
			}
		}
}
