/*
 * Bukkit custom event that carries a player and the Round they are in. The cancellation state is
 * not stored: isCancelled returns false, and setCancelled ignores its argument.
 */
package de.bg.hitbox.event;

import de.bg.hitbox.types.Round;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class onDamageChange extends Event implements Cancellable {
	
	
	private Player pl;
	private Round r;
	
	/**
	 * Bukkit needs both getHandlers and a static getHandlerList. Both return this one list, so
	 * listeners are shared by every instance of the event.
	 */
	private static HandlerList handlers = new HandlerList();
	
	public onDamageChange(Player p, Round r){
		setPlayer(p);
		setRound(r);
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public void setCancelled(boolean cancelled) {
		
	}

	public Player getPlayer() {
		return pl;
	}

	public void setPlayer(Player pl) {
		this.pl = pl;
	}

	public Round getRound() {
		return r;
	}

	public void setRound(Round r) {
		this.r = r;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
    public static HandlerList getHandlerList() {
        return handlers;
    }

}
