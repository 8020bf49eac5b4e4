/*
 * Opens the lobby selector inventory for a player with hitbox.user.lobby who is not in a round,
 * while a player already in a round only gets the Lobby_USING message.
 */
package de.bg.hitbox.commands;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.lobbysystem.Lobbyinventory;

import org.bukkit.entity.Player;

public class lobby {

	public static boolean onCommand(Player p , String Command , String[] args) {

		if(Command.equalsIgnoreCase("lobby")) {

			if(!(p.hasPermission("hitbox.user.lobby"))) {
				p.sendMessage("§cPermission denied!");
				return false;
			}

			if(!RoundHandler.playerInRound(p)) {
				Lobbyinventory.openLobbySelector(p);
			}else {
				p.sendMessage(config.getLobby_USING());
			}
		}
		return false;
	}
}
