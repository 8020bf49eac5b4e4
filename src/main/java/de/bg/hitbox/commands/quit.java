/*
 * Backs the standalone /quit command registered in main. A player with hitbox.user.quit who gives
 * no arguments and is in a round leaves it through quit_round, and every outcome uses texts read
 * from config on each call.
 */
package de.bg.hitbox.commands;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

public class quit implements CommandExecutor {

	@EventHandler
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		String ERROR_01 = "§cusage:/quit";
		String ERROR_02 = config.getQUIT_NOROUND();
		String MESS_01 = config.getQUIT_SUCCESS();
		if(sender instanceof Player) {
			Player p = (Player)sender;
			if(!(p.hasPermission("hitbox.user.quit"))) {
				p.sendMessage("§cPermission denied!");
				return false;
			}
			if(cmd.getName().equalsIgnoreCase("quit")) {
				if(args.length==0) {
					if(RoundHandler.playerInRound(p)) {
						Round r = RoundHandler.getRound(p);
						if(r!=null) {
							// Passes false here, whereas plugin shutdown in main calls quit_round
							// with true.
							r.quit_round(p, false);
							p.sendMessage(MESS_01);
							return false;
						}
						// Reached when playerInRound reported a round but getRound returned none.
						p.sendMessage("§cERROR");
						return false;
					}else {
						p.sendMessage(ERROR_02);
					}
				}else {
					p.sendMessage(ERROR_01);
				}
			}
		}
		return false;
	}
	
}
