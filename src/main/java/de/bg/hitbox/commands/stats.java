/*
 * Shows a player's statistics, either their own or those of another online player. showStats gets
 * the cached hbPlayer from hbPlayerHandler and sends config templates with %player% and %val%
 * filled in.
 */
package de.bg.hitbox.commands;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.hbPlayerHandler;
import de.bg.hitbox.types.hbPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class stats {
	
	/**
	 * Read once when the class loads, so later config changes do not reach this stored message.
	 */
	private static String STATS_ERROR_01 = config.getSTATS_ERROR_01();
	
	public static boolean onCommand(Player p, String Command, String[] args){
	       
        // With no arguments, shows the sender's own stats only if they hold the self permission.
        // Without it, nothing is sent.
        if(args.length == 0 && p.hasPermission("hitbox.user.stats.self")){
        	showStats(p, p);
        }
        
        // With one argument, looks up an online player by name. Any other argument count, or a
        // missing permission, produces no message.
        if(args.length == 1 && p.hasPermission("hitbox.user.stats.other")){
        	Player pl = Bukkit.getPlayer(args[0]);
        	if(pl != null){
        		showStats(p, pl);
        	}else{
        		p.sendMessage(STATS_ERROR_01);
        	}
        }
        
		return false;
	}
	
	private static void showStats(Player show, Player p){
		// getPlayer creates and caches an entry when none exists. It returns null only when
		// building that entry throws IOException.
		hbPlayer hb = hbPlayerHandler.getPlayer(p);
		show.sendMessage(config.getSTATS_HEADER().replace("%player%", p.getName()));
		show.sendMessage(config.getSTATS_KILLS().replace("%val%", hb.getKills()+""));
		show.sendMessage(config.getSTATS_DEATHS().replace("%val%", hb.getDeaths()+""));
		show.sendMessage(config.getSTATS_ROUNDS().replace("%val%", hb.getRounds()+""));
		show.sendMessage(config.getSTATS_QUITS().replace("%val%", hb.getQuits()+""));
		show.sendMessage(config.getSTATS_WINS().replace("%val%", hb.getWins()+""));
		show.sendMessage(config.getSTATS_LOSSES().replace("%val%", hb.getLosses()+""));
		show.sendMessage(config.getSTATS_FOOTER());
	}

}
