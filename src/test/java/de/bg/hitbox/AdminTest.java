/*
 * Drives the admin commands through simulated players and checks their effects in the worlds, in
 * maps.yml, the per-map settings files and the WorldGuard regions file. Each test gets an operator
 * from op, builds a map with the shared helpers, issues /hb commands and then reads back blocks,
 * entities, messages and saved YAML. The refusal tests compare a player's whole message list, so
 * each refused command must answer exactly once, in order, and must write nothing.
 */
package de.bg.hitbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.Test;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.map;
import standin.Game;

public class AdminTest extends HitBoxTest {

	@Test
	public void spawnSelectorAddsSpawnsAndGivesTheOldItemBack() throws Exception {
		Player admin = op("Admin");
		// The blaze rod held before the spawn selector starts is expected back in hand once it
		// ends.
		Game.give(admin, Material.BLAZE_ROD, null);
		map m = mapWithSpawns(admin, "spawnmap");
		assertEquals(2, m.getSpawns().size());
		// Each clicked floor block is saved as an "x,y,z" string, in click order, under the map's
		// spawns list in maps.yml.
		assertEquals("[1,80,1, 3,80,3]", YamlConfiguration.loadConfiguration(new File("plugins/HitBox/maps.yml")).getStringList("maps.map.spawnmap.spawns").toString());
		assertEquals(Material.BLAZE_ROD, admin.getItemInHand().getType());
	}

	@Test
	public void setMaxPlayersIsSavedAndUsedByTheRound() throws Exception {
		map m = mapWithSpawns(op("Boss"), "setmap");
		Player boss = server.getPlayer("Boss");
		// The flag goes into the map's own file under plugins/HitBox/maps, not into maps.yml.
		Game.command(boss, "/hb set setmap max_players 1");
		assertEquals(1, YamlConfiguration.loadConfiguration(new File("plugins/HitBox/maps/setmap.yml")).getInt("map.settings.max_players"));
		Player bob = Game.join("Bob"), carl = Game.join("Carl");
		joinLobby(bob, m);
		joinLobby(carl, m);
		// With max_players 1 the second lobby join is refused with a message and the round keeps
		// one player.
		assertTrue(carl.messages.contains("§cMaxplayers reached!"));
		assertEquals(1, RoundHandler.getRound(m).getPlayers().size());
	}

	@Test
	public void createMapPastesArenaAndHouseAndSetsSpawnAndSigns() throws Exception {
		map m = createMap(op("Maker"), "newmap");
		World w = world("newmap");
		// Both corners of the 5x5 stone floor from writeArena are expected at height 80, so the
		// arena is pasted from 0,80,0.
		assertEquals(Material.STONE, w.getBlockAt(0, 80, 0).getType());
		assertEquals(Material.STONE, w.getBlockAt(4, 80, 4).getType());
		FileConfiguration maps = YamlConfiguration.loadConfiguration(new File("plugins/HitBox/maps.yml"));
		assertEquals("arena", maps.getString("maps.map.newmap.schema"));
		// The builder argument is stored as typed, while the sign's second line shows it with the
		// underscore as a space.
		assertEquals("Arena_One", maps.getString("maps.map.newmap.signfirstline"));
		assertEquals(m.getSpawn(), new Location(w, maps.getInt("maps.map.newmap.spawn.x"), maps.getInt("maps.map.newmap.spawn.y"), maps.getInt("maps.map.newmap.spawn.z")));
		FileConfiguration regions = YamlConfiguration.loadConfiguration(new File("plugins/WorldGuard/worlds/newmap/regions.yml"));
		// The map's ARENA region must deny PvP and have the minimum z of 17 that the test expects.
		assertEquals("DENY", regions.getString("regions.newmap_ARENA.flags.pvp"));
		assertEquals(17, regions.getInt("regions.newmap_ARENA.min.z"));
		Location[] signs = {m.getStartLoc(), m.getQuitLoc(), m.getSpecLoc()};
		String[] lines = {"§a>> Start! <<", "§c>> Quit! <<", "§a>> Spectate! <<"};
		String[] keys = {"startsign", "quitsign", "specsign"};
		// Every one of the three signs carries the HITBOX header, the arena name and its own
		// action line, and its block x is saved under its matching key.
		for (int i = 0; i < 3; i++) {
			Sign s = (Sign) signs[i].getBlock().getState();
			assertEquals("§a[§cHITBOX§a]", s.getLine(0));
			assertEquals("Arena One", s.getLine(1));
			assertEquals(lines[i], s.getLine(3));
			assertEquals(signs[i].getBlockX(), maps.getInt("maps.map.newmap." + keys[i] + ".x"));
		}
	}

	@Test
	public void createMapRefusals() throws Exception {
		// The schematic exists, so each admin command below fails on exactly one other check.
		writeArena("arena");
		Player user = Game.join("User"), admin = op("Chief");
		// A non-operator is refused before any argument is looked at.
		Game.command(user, "/hb createmap usermap arena A");
		// Missing builder argument gives the usage line; the next two hit a missing schematic file
		// and a name that is already a world.
		Game.command(admin, "/hb createmap shortmap arena");
		Game.command(admin, "/hb createmap nofilemap nothere A");
		Game.command(admin, "/hb createmap world arena A");
		assertEquals(Arrays.asList("§cPermission denied!"), user.messages);
		assertEquals(Arrays.asList("§c/createMap <Mapname> <schematic> <Builder>", "§cThis Schematic File does not exist !", "§cThis Map is already existing!(world)"), admin.messages);
		// None of the refused names may leave a world behind; "world" is left out since it existed
		// before.
		assertNull(world("usermap"));
		assertNull(world("shortmap"));
		assertNull(world("nofilemap"));
	}

	@Test
	public void spawnSelectorAndSetRefusals() throws Exception {
		createMap(op("Owner"), "refusemap");
		Player owner = server.getPlayer("Owner"), user = Game.join("Uwe");
		Path settings = Paths.get("plugins/HitBox/maps/refusemap.yml");
		// Snapshot taken after createMap, so the byte comparison at the end shows that no refused
		// set command wrote the settings file.
		byte[] before = Files.readAllBytes(settings);
		// Drops the messages from createMap so only the refusals are compared.
		owner.messages.clear();
		Game.command(user, "/hb setinmapspawn");
		Game.command(owner, "/hb setinmapspawn now");
		Game.command(user, "/hb set refusemap lives 3");
		// A non-numeric value for each of the three numeric flags; then an unknown flag, an
		// unknown map and a missing value all give the same usage line.
		for (String f : new String[] {"max_players", "round_time", "lives"}) Game.command(owner, "/hb set refusemap " + f + " many");
		Game.command(owner, "/hb set refusemap speed 3");
		Game.command(owner, "/hb set nomap lives 3");
		Game.command(owner, "/hb set refusemap lives");
		// The two permission texts differ by the exclamation mark, one from setinmapspawn and one
		// from set.
		assertEquals(Arrays.asList("§cPermission denied", "§cPermission denied!"), user.messages);
		String usage = "§c/hb settings <map> <flag: max_players|round_time|lives> <value>";
		assertEquals(Arrays.asList("§cusage: /setinmapspawn", usage, usage, usage, usage, usage, usage), owner.messages);
		// The refused setinmapspawn must not have put any item in the owner's hand.
		assertEquals(Material.AIR, owner.getItemInHand().getType());
		assertTrue(Arrays.equals(before, Files.readAllBytes(settings)));
	}

	@Test
	public void villagerOpensTheLobbySelectorAndTakesNoDamage() {
		Player admin = op("Vera");
		admin.teleport(new Location(world("world"), 10, 64, 10));
		// setvillager is expected to spawn the named villager exactly where the admin stands.
		Game.command(admin, "/hb setvillager");
		Villager v = null;
		for (Entity e : world("world").getEntities()) if (e instanceof Villager) v = (Villager) e;
		assertEquals("§3HitBox - Lobbys", v.getCustomName());
		assertEquals(admin.getLocation(), v.getLocation());
		Player p = Game.join("Walt");
		// Using the villager is cancelled and opens the lobby selector instead.
		assertTrue(Game.use(p, v).isCancelled());
		assertEquals("§cSelect your HitBox lobby.", p.getOpenInventory().getName());
		// A damage event fired straight at the villager must come back cancelled.
		EntityDamageEvent hit = new EntityDamageEvent(v, DamageCause.ENTITY_ATTACK, 5);
		Bukkit.getPluginManager().callEvent(hit);
		assertTrue(hit.isCancelled());
	}
}
