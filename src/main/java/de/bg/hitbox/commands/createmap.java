/*
 * Handles the createmap subcommand: after the permission check it needs exactly three arguments
 * (map name, schematic name, arena name) and checks that the schematic file exists. It refuses if
 * a world is already loaded under that name or a map with that name is already registered.
 * Otherwise it creates the world with the gen generator, then registers, saves and reloads a new
 * map.
 */
package de.bg.hitbox.commands;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.types.gen;
import de.bg.hitbox.types.map;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;

public class createmap {

	public static boolean onCommand(Player p, String Command, String[] args) {

		if (Command.equalsIgnoreCase("createmap")) {

			if (!(p.hasPermission("hitbox.admin.createmap"))) {
				p.sendMessage("§cPermission denied!");
				return false;
			}
			if (args.length == 3) {
				// Example: args [arena1, haus, Arena] look for haus.schematic inside
				// config.WORLDEDIT_PATH.
				File f = new File(config.WORLDEDIT_PATH, args[1] + ".schematic");

				if (!f.exists()) {
					p.sendMessage(config.CreateMap_MAPNOTEXISTS());
					return false;
				}
				World w = Bukkit.getWorld(args[0]);
				if (w == null) {
					if (!mapHandler.mapExists(args[0])) {
						WorldCreator wc = new WorldCreator(args[0]);
						wc.generator(new gen());
						wc.createWorld();
						Bukkit.getConsoleSender().sendMessage("§aCreated " + args[0]);
						p.sendMessage("§aCreated " + args[0] + " with '" + args[1] + "'");
						map m = new map(args[0], null, null, args[1], null, args[2], null, 0.0F, 0.0F, null, 0.0F);
						m.setSchematic(args[1]);
						m.setSign_firstLine(args[2]);
						// The map is added before saveMaps, so saving runs with the new entry
						// already registered.
						mapHandler.addMap(m);
						mapHandler.saveMaps();
						p.sendMessage("§aLoaded map " + args[0] + " with '" + args[1] + "'");
						m.reload();
						return false;
					}
					p.sendMessage(config.CreateMap_MAPEXISTS());
					return false;
				}
				p.sendMessage(config.CreateMap_MAPEXISTS() + "(" + w.getName() + ")");
				return false;
			}
			p.sendMessage(config.CreateMapsyntax());
			return false;
		}
		return false;
	}
}
