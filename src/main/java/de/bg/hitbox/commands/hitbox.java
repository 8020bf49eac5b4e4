/*
 * Routes /hitbox from players to the subcommand classes, for commands whose name is hitbox or hb.
 * With no arguments or a lone help it prints the command list. Otherwise it picks the handler by
 * the first argument, ignoring case, and passes it that word plus the remaining arguments with the
 * first removed. Each handler checks its own permission and argument count, and console senders
 * and unknown subcommands get no reply.
 */
package de.bg.hitbox.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class hitbox implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players are handled, because every subcommand takes a Player.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("hitbox") || cmd.getName().equalsIgnoreCase("hb")) {
				if(args.length == 0) {
					p.sendMessage("createmap <mapname> <schematic> <arena name> -> Create a new Map");
					p.sendMessage("");
					p.sendMessage("invite <player> -> Force invite Player");
					p.sendMessage("lobby -> See all lobbys");
					p.sendMessage("quit -> Quit a match");
					p.sendMessage("reload -> Reload the plug-in");
					p.sendMessage("set <map> <max_players|round_time|lives> <value> -> Change a setting of a map");
					p.sendMessage("setinmapspawn -> Sets spawns in a map");
					p.sendMessage("setvillager -> Place a HitBox-Villager on your current position");
					p.sendMessage("stats [Player] -> See the stats of a player");
					return false;
				}
				
				if(args.length == 1 && args[0].equalsIgnoreCase("help")){
					p.sendMessage("createmap <mapname> <schematic> <arena name> -> Create a new Map");
					p.sendMessage("");
					p.sendMessage("invite <player> -> Force invite Player");
					p.sendMessage("lobby -> See all lobbys");
					p.sendMessage("quit -> Quit a match");
					p.sendMessage("reload -> Reload the plug-in");
					p.sendMessage("set <map> <max_players|round_time|lives> <value> -> Change a setting of a map");
					p.sendMessage("setinmapspawn -> Sets spawns in a map");
					p.sendMessage("setvillager -> Place a HitBox-Villager on your current position");
					p.sendMessage("stats [Player] -> See the stats of a player");
					return false;
				}
				
				// Dispatch runs only after the zero-argument case has returned, so args[0] exists
				// here.
				if(args[0].equalsIgnoreCase("createmap")) {
					createmap.onCommand(p, args[0], trim(args));
					return false;
				}
				if(args[0].equalsIgnoreCase("invite")) {
					invite.onCommand(p, args[0], trim(args));
					return false;
				}
				if(args[0].equalsIgnoreCase("lobby")) {
					lobby.onCommand(p, args[0], trim(args));
					return false;
				}
				if(args[0].equalsIgnoreCase("quit")) {
					// /hb quit goes to the static quit_alt, while the standalone /quit command
					// uses the quit executor registered in main.
					quit_alt.onCommand(p, args[0], trim(args));
					return false;
				}
				if(args[0].equalsIgnoreCase("reload")) {
					reload.onCommand(p, args[0], trim(args));
					return false;
				}
				if(args[0].equalsIgnoreCase("setinmapspawn")) {
					setinmapspawn.onCommand(p, args[0], trim(args));
					return false;
				}
				if(args[0].equalsIgnoreCase("setvillager")) {
					setVillager.onCommand(p, args[0], trim(args));
					return false;
				}
				if(args[0].equalsIgnoreCase("stats")) {
					stats.onCommand(p, args[0], trim(args));
					return false;
				}
				if(args[0].equalsIgnoreCase("set")) {
					set.onCommand(p, args[0], trim(args));
					return false;
				}
				
			}
			
			return false;
		}
		return false;
	}
	/**
	 * Drops the first element: [set, arena, lives, 3] becomes [arena, lives, 3], and a one-word
	 * call like [lobby] becomes an empty array. It needs at least one element, because a
	 * zero-length input would ask for an array of size -1 and throw NegativeArraySizeException.
	 */
	private String[] trim(String[] args) {
		String[] a = new String[args.length -1];
		for(int i = 1; i < args.length; i++) {
			a[i -1] = args[i];
		}
		return a;
	}
}
