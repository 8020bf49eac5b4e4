/*
 * Same leave-round logic as the quit executor, written as a static method that the /hb dispatcher
 * calls with the arguments already trimmed.
 */
package de.bg.hitbox.commands;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;

import org.bukkit.entity.Player;

public class quit_alt {

	public static boolean onCommand(Player p , String Command , String[] args) {
		String ERROR_01 = "§cusage:/quit";
		String ERROR_02 = config.getQUIT_NOROUND();
		String MESS_01 = config.getQUIT_SUCCESS();

		if(!(p.hasPermission("hitbox.user.quit"))) {
			p.sendMessage("§cPermission denied!");
			return false;
		}

		if(Command.equalsIgnoreCase("quit")) {
			// The dispatcher has removed the word quit, so a plain /hb quit arrives with zero
			// arguments, while /hb quit x gets the usage text.
			if(args.length==0) {
				if(RoundHandler.playerInRound(p)) {
					Round r = RoundHandler.getRound(p);
					if(r!=null) {
						r.quit_round(p, false);
						p.sendMessage(MESS_01);
						return false;
					}
					p.sendMessage("§cERROR");
					return false;
				}else {
					p.sendMessage(ERROR_02);
				}
			}else {
				p.sendMessage(ERROR_01);
			}

		}
		return false;
	}

}
