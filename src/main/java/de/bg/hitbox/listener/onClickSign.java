/*
 * Lets players in a map's round use wall or standing signs to quit, spectate or start the round,
 * going by the sign's fourth line.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.utils;

import java.util.HashMap;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class onClickSign implements Listener {
	/**
	 * Last start time for each round, keyed by the round map's world value and kept for all
	 * players, so one player's start blocks everyone on that map.
	 */
	private static HashMap<String, Integer> cooldown = new HashMap<String, Integer>();
	
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.LOWEST)
	public void onClick(PlayerInteractEvent e){
		if(e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			// The world must be a registered map and the clicked block a sign before its state can
			// be cast to Sign.
			if(mapHandler.mapExists(e.getPlayer().getWorld().getName()) && 
					(e.getClickedBlock().getType() == Material.WALL_SIGN ||	e.getClickedBlock().getType() == Material.SIGN)){
				Sign sign = (Sign) e.getClickedBlock().getState();
				// Only players in the round of the world they are standing in can use these signs.
				if(RoundHandler.getRound(mapHandler.getMap(e.getPlayer().getWorld().getName())).isPlayerInRound(e.getPlayer())){
					if(sign.getLine(3).equalsIgnoreCase("§c>> Quit! <<")){
						e.setCancelled(true);
						RoundHandler.quitPlayer(e.getPlayer(), false);
					} else if(sign.getLine(3).equalsIgnoreCase("§a>> Spectate! <<")){
						e.setCancelled(true);
						Round r = RoundHandler.getRound(mapHandler.getMap(e.getPlayer().getWorld().getName()));
						// Spectating needs the round started and the player already dead.
						if( r.isPlayerInRound(e.getPlayer()) && r.isDead(e.getPlayer()) && r.isStated() ){
							e.getPlayer().setGameMode(GameMode.SPECTATOR);
							e.getPlayer().sendMessage("§aYou can Spectate the Match now!");						
						} else e.getPlayer().sendMessage("§cError the Round must be started and you must be dead!");
					} else if(sign.getLine(3).equalsIgnoreCase("§a>> Start! <<")){
						e.setCancelled(true);	
						Round r = RoundHandler.getRound(mapHandler.getMap(e.getPlayer().getWorld().getName()));
						// A start needs at least two players; for example, a single waiting player
						// only gets the minimum-players message.
						if(r.getPlayers().size() < 2){
							e.getPlayer().sendMessage(config.getROUND_ERROR_MIN_PLAYERS());
						} else if(r.isStated() == false){
							if(cooldown.get(r.getMap().getWorld()) != null){
								int i = cooldown.get(r.getMap().getWorld());
								// The cooldown is 1.3 times the warmup: with a warmup of 10, 13
								// must pass, and after 5 the message shows ceil(13 - 5) = 8 left.
								if((utils.gettimestamp()-i) >= config.getROUND_WARMUP()*1.3){
									cooldown.put(r.getMap().getWorld(), utils.gettimestamp());
									RoundHandler.startRound(r);
								} else e.getPlayer().sendMessage("§bButton Cooldown §c"+(int) Math.ceil(config.getROUND_WARMUP()*1.3-(utils.gettimestamp()-i))+" §bseconds left.");
							} else {
								// The first start for a map has no stored time, so it starts at
								// once and stores the time.
								cooldown.put(r.getMap().getWorld(), utils.gettimestamp());
								RoundHandler.startRound(r);
							}
						} else e.getPlayer().sendMessage(config.getROUND_ALLREADY_STARTED());
					}
				}
			}
		}
	}
}
