/*
 * Static registry of rounds, together with the scheduler tasks that end them. startRound reloads
 * the map, starts the round's timer, records its start time and schedules stopRound_timer. The
 * task id is stored under the world name in roundSchedulers, and stopRound_normal cancels and
 * removes it. Lookups by map or by player scan RoundList in order.
 */
package de.bg.hitbox.handler;

import de.bg.derh4nnes.TitleActionBarAPI;
import de.bg.hitbox.config.config;
import de.bg.hitbox.main;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.types.map;
import de.bg.hitbox.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RoundHandler {
	
	private static List<Round> RoundList = new ArrayList<Round>();
	/**
	 * Read once at class load. It is summed with ROUND_TIME as a scheduler delay, so both count
	 * server ticks.
	 */
	private static int warmup = config.getROUND_WARMUP();
	/**
	 * Maps a world name to the id of the task that ends its round. While a key is present,
	 * startRound refuses to start another round in that world.
	 */
	public static HashMap<String, Integer> roundSchedulers = new HashMap<String, Integer>();
	
	public static List<Round> getRounds(){
		return RoundList;
	}
	
	public static void startRound(final Round r){
		if(r != null && !roundSchedulers.containsKey(r.getMap().getWorld())){
			r.getMap().reload();
			r.startTimer();
			r.setStartTime(utils.gettimestamp());
			// stop the round once round time plus warmup has passed
			roundSchedulers.put(r.getMap().getWorld(), 
					Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {
						
						@Override
						public void run() {
							stopRound_timer(r);
						}
					}, r.getMap().getCustomCFG().getROUND_TIME()+warmup));
		}
	}
	
	// shows the remaining time every 10 ticks while the round is running
	public static void roundTimerActionBar(final Round r){
		Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {
			
			@Override
			public void run() {
				if(r.isStated()){
					for(Player p : r.getPlayers())
					{
						// ROUND_TIME in ticks divided by 20 gives seconds, and the elapsed
						// timestamp difference is subtracted as seconds. For example, 6000 ticks
						// gives 300 s, and after 75 s elapsed, 225 remains: min 3, sek 45.
						long time = (r.getMap().getCustomCFG().getROUND_TIME()/20) - (utils.gettimestamp()-r.getStartTime());
						int min = (int)(time/60);
						int sek = (int)(time%60);
						// A value of 3 min 5 s shows "3:05". A value of 0 min 7 s shows "07"
						// followed by a space and the prefix; the prefix is added only when
						// minutes are zero.
						String s = "§a"+(min==0?"":min+":")+(sek<=9?"0"+sek+(min==0?(" "+config.getROUNDHANDLER_COUNTDOWN_PREFIX()):""):sek+""+(min==0?(" "+config.getROUNDHANDLER_COUNTDOWN_PREFIX()):""));
						TitleActionBarAPI.sendPlayerActionbar(p, s);
					}
				}else{
					return;
				}
				// Reschedules itself. The chain ends at the first check where the round is no
				// longer started.
				roundTimerActionBar(r);
			}
		}, 10L);
	}
	
	public static void stopRound_timer(Round r){
		if(r == null){
			return;
		}
		r.stop(true);
	}
	
	public static boolean playerInRound(Player p){
		for(Round r : getRounds()){
			if(r.getPlayers().contains(p)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Calls quit_round on every round that lists the player, not only the first one found.
	 */
	public static void quitPlayer(Player p, boolean byforce){
		for(Round r : getRounds()){
			if(r.getPlayers().contains(p)){
				r.quit_round(p, byforce);
			}
		}
	}
	
	public static void stopRound_normal(Round r){
		// Unboxing the Integer throws NullPointerException if no task was recorded for this world.
		// startRound must have run for it first.
		int i = roundSchedulers.get(r.getMap().getWorld());
		if(i != 0){
			Bukkit.getServer().getScheduler().cancelTask(i);
		}
		// Removing the key lets startRound begin a new round in this world.
		roundSchedulers.remove(r.getMap().getWorld());
	}
	
	public static void addRound(Round r){
		RoundList.add(r);
	}
	
	public static void removeRound(Round r){
		RoundList.remove(r);
	}
	

	public static Round getRound(map Map){
		for(Round r : RoundList){
			// Compares world names ignoring case and returns the first match.
			if(r.getMap().getWorld().equalsIgnoreCase(Map.getWorld())){
				return r;
			}
		}
		return null;
	}
	
	public static Round getRound(Player p){
		for(Round r : RoundList){
			if(r.isPlayerInRound(p)){
				return r;
			}
		}
		return null;
	}
	
	public RoundHandler(){

	}
	
	/**
	 * These instance methods use the same static list. setRoundList replaces it for every static
	 * caller too.
	 */
	public List<Round> getRoundList(){
		return RoundList;
	}
	
	public void setRoundList(List<Round> li){
		RoundList = li;
	}

}
