/*
 * Bukkit custom event that carries the losing player and their Round. It stores a cancellation
 * flag that listeners may set. Listeners register through the static getHandlerList, which returns
 * the same list as getHandlers.
 */
package de.bg.hitbox.event;

import de.bg.hitbox.types.Round;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class onPlayerLoose extends Event implements Cancellable{
	
	/**
	 * One list shared by all instances, as Bukkit's event registration requires.
	 */
	private static final HandlerList handlers = new HandlerList();
    private Player player;
    private Round round;
    /**
     * Starts false. Code that fires the event can read it after dispatch to see whether a listener
     * cancelled it.
     */
    private boolean canceled = false;
    
    public onPlayerLoose(Player p, Round r){
        setPlayer(p);
        setRound(r);
    }
    
    public Player getPlayer(){
        return player;
    }
    
    public Round getRound(){
        return round;
    }
    
    public HandlerList getHandlers(){
        return handlers;
    }
    
    public static HandlerList getHandlerList() {
        return handlers;
    }
    
	@Override
	public boolean isCancelled() {
		return canceled;
	}
	
	@Override
	public void setCancelled(boolean cancelled) {
		this.canceled = cancelled;
	}
	
	public void setPlayer(Player p){
		player = p;
	}
	
	public void setRound(Round r){
		round = r;
	}
    

}
