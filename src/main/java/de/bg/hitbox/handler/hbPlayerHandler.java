/*
 * Caches hbPlayer wrappers for online players. getPlayer finds an entry by name or builds and
 * caches a new one. add skips entries already present by equals.
 */
package de.bg.hitbox.handler;

import de.bg.hitbox.types.hbPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class hbPlayerHandler {
	
	
	static List<hbPlayer> players = new ArrayList<hbPlayer>();
	
	public static void add(hbPlayer p){
		if(!players.contains(p)){
			players.add(p);
		}
	}
	
	public static void rem(hbPlayer p){
		if(players.contains(p)){
			players.remove(p);
		}
	}
	
	// returns the cached entry, or creates and caches a new one
	public static hbPlayer getPlayer(Player p){
		for(hbPlayer hbp : players){
			// Matches by player name ignoring case, whereas hbp_exists compares Player objects
			// with equals.
			if(hbp.getPlayer().getName().equalsIgnoreCase(p.getName())){
				return hbp;
			}
		}
		try {
			hbPlayer pl = new hbPlayer(p);
			add(pl);
			return pl;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only when the hbPlayer constructor throws IOException. The trace is printed and
		// the caller gets null.
		return null;
	}
	
	public static boolean hbp_exists(Player p){
		for(hbPlayer hbp : players){
			if(hbp.getPlayer().equals(p)){
				return true;
			}
		}
		return false;
	}

}
