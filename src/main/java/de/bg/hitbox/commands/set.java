/*
 * Changes one numeric setting of a registered map. It needs hitbox.admin.settings and exactly
 * three arguments (map, flag, value), and the flag max_players, round_time or lives selects the
 * setter on the map's custom config, which is chained straight into save(m). Every failed check
 * sends the same usage line, except a missing permission.
 */
package de.bg.hitbox.commands;

import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.types.map;

import org.bukkit.entity.Player;

public class set {

	
	public static boolean onCommand(Player p, String Command, String[] args) {
		if(Command.equalsIgnoreCase("set")) {
			if(p.hasPermission("hitbox.admin.settings")) {
				if(args.length == 3) {
					if(mapHandler.mapExists(args[0])){
						map m = mapHandler.getMap(args[0]);
						// Flag names match ignoring case. Example: /hb set arena1 max_players 8
						// arrives as [arena1, max_players, 8] and leads to setMAX_PLAYERS(8)
						// followed by save.
						if(args[1].equalsIgnoreCase("max_players")) {
							// The pattern accepts an optional minus and one to nine digits, so 0
							// and negative values pass. The largest magnitude, 999999999, stays
							// below Integer.MAX_VALUE (2147483647), so parseInt cannot overflow.
							if(args[2].matches("^-?\\d{1,9}$")) {
								//GOOD
								m.getCustomCFG().setMAX_PLAYERS(Integer.parseInt(args[2])).save(m);
								p.sendMessage("The playerlimit of " + args[0] + " is now " + args[2]);
							}else {
								//BAD
								p.sendMessage("§c/hb settings <map> <flag: max_players|round_time|lives> <value>");
							}
						}else if(args[1].equalsIgnoreCase("round_time")) {
							if(args[2].matches("^-?\\d{1,9}$")) {
								//GOOD
								m.getCustomCFG().setROUND_TIME(Integer.parseInt(args[2])).save(m);
								p.sendMessage("The round duration of " + args[0] + " is now " + args[2]);
							}else {
								//BAD
								p.sendMessage("§c/hb settings <map> <flag: max_players|round_time|lives> <value>");
							}
						}else if(args[1].equalsIgnoreCase("lives")) {
							if(args[2].matches("^-?\\d{1,9}$")) {
								//GOOD
								m.getCustomCFG().setLIVES(Integer.parseInt(args[2])).save(m);
								p.sendMessage("The lives of " + args[0] + " are now " + args[2]);
							}else {
								//BAD
								p.sendMessage("§c/hb settings <map> <flag: max_players|round_time|lives> <value>");
							}
						}else {
							//BAD
							p.sendMessage("§c/hb settings <map> <flag: max_players|round_time|lives> <value>");
						}
					}else {
						//Map not exists
						p.sendMessage("§c/hb settings <map> <flag: max_players|round_time|lives> <value>");
					}
				}else {
					//WRONG USAGE
					p.sendMessage("§c/hb settings <map> <flag: max_players|round_time|lives> <value>");
				}
			}else {
				//NO PERMISSION
				p.sendMessage("§cPermission denied!");
			}
		}
		return false;
	}

}
