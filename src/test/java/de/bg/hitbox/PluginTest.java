/*
 * Tests the plugin's life cycle through the Bukkit plugin manager, by disabling and enabling
 * main's instance, and through /hb reload. It checks that maps.yml is read back into new map
 * objects with their spawns, worlds, rounds and start signs, and that disabling takes players out
 * of rounds and empties the RoundHandler and mapHandler lists. It also checks that no listener
 * runs twice after a reload and that the help text is fixed. Every test that disables the plugin
 * enables it again before its last assertion, so later tests find it running.
 */
package de.bg.hitbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.Test;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.listener.HitEvent;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.types.map;
import standin.Game;

public class PluginTest extends HitBoxTest {

	// maps.yml read back on a later enable, and one with no maps
	@Test
	public void mapsComeBackOnEnableWithWorldsSpawnsSignsAndARound() throws Exception {
		map old = mapWithSpawns(op("Admin"), "keepmap");
		final Location start = old.getStartLoc();
		Plugin hb = main.getIntance();
		Bukkit.getPluginManager().disablePlugin(hb);
		// The start block is cleared while the plugin is off, so any sign found there later must
		// have been placed by the new enable.
		start.getBlock().setType(Material.AIR);
		File f = new File("plugins/HitBox/maps.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		// A map that exists only as an entry in maps.yml, under maps.map.<key>.name, must get a
		// world and a round on enable.
		cfg.set("maps.map.newworld.name", "newworld");
		cfg.save(f);
		Bukkit.getPluginManager().enablePlugin(hb);
		map m = mapHandler.getMap("keepmap");
		// Enable builds new map objects rather than reusing the old ones, yet their spawns and
		// main spawn must be equal to the old ones.
		assertNotSame(old, m);
		assertEquals(old.getSpawns(), m.getSpawns());
		assertEquals(old.getSpawn(), m.getSpawn());
		assertNotNull(RoundHandler.getRound(m));
		assertNotNull(world("newworld"));
		assertNotNull(RoundHandler.getRound(mapHandler.getMap("newworld")));
		// The sign is waited for over ticks rather than expected at once.
		tickUntil(() -> start.getBlock().getType() == Material.WALL_SIGN);
		Sign s = (Sign) start.getBlock().getState();
		assertEquals("Arena One", s.getLine(1));
		assertEquals("§a>> Start! <<", s.getLine(3));
		Bukkit.getPluginManager().disablePlugin(hb);
		// An empty YamlConfiguration saved over maps.yml gives an enable that loads no maps.
		new YamlConfiguration().save(f);
		Bukkit.getPluginManager().enablePlugin(hb);
		assertTrue(mapHandler.getMaps().isEmpty());
	}

	@Test
	public void disableSendsPlayersOutOfRoundsAndClearsRoundsAndMaps() throws Exception {
		map m = mapWithSpawns(op("Boss"), "stopmap");
		Player p = Game.join("Bob");
		p.getInventory().setItem(2, new ItemStack(Material.STICK));
		Round r = joinLobby(p, m);
		Plugin hb = main.getIntance();
		Bukkit.getPluginManager().disablePlugin(hb);
		// This is read while the plugin is off, because enabling again reloads the maps from
		// maps.yml.
		boolean cleared = RoundHandler.getRounds().isEmpty() && mapHandler.getMaps().isEmpty();
		Bukkit.getPluginManager().enablePlugin(hb);
		assertTrue(cleared);
		assertFalse(r.getPlayers().contains(p));
		assertEquals(Material.STICK, p.getInventory().getItem(2).getType());
		assertEquals("world", p.getWorld().getName());
	}

	// after the reload a fire hit in a map world adds its damage (+1) once; a reload during a countdown lets the map's new round start
	@Test
	public void reloadAnswersAndNoListenerRunsTwice() throws Exception {
		Player admin = op("Chief"), a = Game.join("Ann"), b = Game.join("Ben");
		map m = mapWithSpawns(admin, "reloadmap");
		joinLobby(a, m);
		joinLobby(b, m);
		Game.click(a, true, m.getStartLoc().getBlock());
		Game.command(admin, "/hb reload");
		assertTrue(admin.messages.contains(ChatColor.AQUA + "HitBox[Plugin Reloaded]"));
		// After the reload the map is looked up again by name, because the round has to be joined
		// on the map that the reload produced.
		final Round r = joinLobby(a, mapHandler.getMap("reloadmap"));
		joinLobby(b, r.getMap());
		RoundHandler.startRound(r); // what the Start sign calls once its cooldown is over
		tickUntil(() -> r.isStated());
		admin.teleport(new Location(world("reloadmap"), 2, 81, 2));
		Game.hurt(admin, DamageCause.FIRE, 2);
		// The expected 3 is the 2 fire damage plus 1, added once; if the listener ran twice the
		// total would be 6.
		assertEquals(3, HitEvent.damage.get(admin), 0);
	}

	// /hb and /hb help
	@Test
	public void helpListsTheCommands() {
		Player p = Game.join("Dora");
		Game.command(p, "/hb help");
		assertEquals(10, p.messages.size());
		assertEquals("createmap <mapname> <schematic> <arena name> -> Create a new Map", p.messages.get(0));
		assertEquals("set <map> <max_players|round_time|lives> <value> -> Change a setting of a map", p.messages.get(6));
		assertEquals("stats [Player] -> See the stats of a player", p.messages.get(9));
		Game.command(p, "/hb");
		// A bare /hb must print the same ten lines as /hb help.
		assertEquals(p.messages.subList(0, 10), p.messages.subList(10, 20));
	}
}
