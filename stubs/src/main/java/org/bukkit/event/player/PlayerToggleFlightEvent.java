// Stand-in for Bukkit's PlayerToggleFlightEvent: a player presses jump where flight is allowed.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleFlightEvent extends PlayerEvent {

	public PlayerToggleFlightEvent(Player player) { super(player); }
}
