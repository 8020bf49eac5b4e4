/*
 * Drives the lobby side of rounds through commands, clicks and the HitBoxTest helpers, and checks
 * what players see and keep: chat lines, inventory, level, health, world and scoreboard. Players
 * come from Game.join or op and record their chat in a messages list, so most assertions check
 * exact text, often after clearing the list to compare a whole sequence. RoundHandler is queried
 * for the Round bound to a map, and its list order decides the lobby selector's slots.
 */
package de.bg.hitbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.listener.HitEvent;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.types.map;
import standin.Game;

public class LobbyTest extends HitBoxTest {

	@Test
	public void quitGivesInventoryLevelAndExpBack() throws Exception {
		map m = mapWithSpawns(op("Admin"), "quitmap");
		Player p = Game.join("Bob");
		p.getInventory().setItem(3, new ItemStack(Material.DIAMOND_SWORD));
		p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
		p.setLevel(7);
		// Joining empties the inventory, which the next line checks; /quit must then give back the
		// sword, the chestplate and level 7 saved before the join.
		joinLobby(p, m);
		assertNull(p.getInventory().getItem(3));
		Game.command(p, "/quit");
		assertTrue(p.messages.contains("§aYou have left the Round!"));
		assertFalse(RoundHandler.playerInRound(p));
		assertEquals(Material.DIAMOND_SWORD, p.getInventory().getItem(3).getType());
		assertEquals(Material.DIAMOND_CHESTPLATE, p.getInventory().getChestplate().getType());
		assertEquals(7, p.getLevel());
		// After leaving, full health 20 and the world named world are expected, whatever the round
		// had set.
		assertEquals(20, p.getHealth(), 0);
		assertEquals("world", p.getWorld().getName());
	}

	@Test
	public void joiningClearsTheScoreboardAndSetsNoDamage() {
		Player p = Game.join("Dora");
		assertNotNull(p.getScoreboard());
		assertNull(p.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
		// A fresh join puts the player into HitEvent.damage at 0 and writes a per-player file
		// named after the player.
		assertEquals(0.0, HitEvent.damage.get(p), 0);
		assertTrue(new File("plugins/HitBox/players/Dora.yml").isFile());
	}

	@Test
	public void lobbySelectorShowsOneSlotPerRound() throws Exception {
		map m = mapWithSpawns(op("Lars"), "listmap");
		Player p = Game.join("Lisa"), q = Game.join("Lena");
		joinLobby(p, m);
		Game.command(q, "/hb lobby");
		Inventory inv = q.getOpenInventory();
		assertEquals("§cSelect your HitBox lobby.", inv.getName());
		// Slot 0 is a filler, so round i of RoundHandler.getRounds() sits at slot i + 1; a round
		// at index 0 lands in slot 1 and is named Lobby - 1.
		int slot = 1 + RoundHandler.getRounds().indexOf(RoundHandler.getRound(m));
		ItemMeta meta = inv.getItem(slot).getItemMeta();
		assertEquals("§aLobby - " + slot, meta.getDisplayName());
		// The lore has three lines: players online over the map's MAX_PLAYERS, the state, then the
		// arena name. With only Lisa inside, the first line reads Online : 1/max.
		assertEquals(Arrays.asList("Online : 1/" + m.getCustomCFG().getMAX_PLAYERS() + " Player(s)", "§awaiting", "Arena_One"), meta.getLore());
		assertEquals("§cComing soon...", inv.getItem(0).getItemMeta().getDisplayName());
		// The slot just after the last round, size + 1, is a filler again.
		assertEquals("§cComing soon...", inv.getItem(RoundHandler.getRounds().size() + 1).getItemMeta().getDisplayName());
		p.messages.clear();
		Game.command(p, "/hb lobby");
		// The list is cleared first, so this asserts that a player already in a round gets only
		// the refusal line.
		assertEquals(Arrays.asList("§cYou are already in a Round!"), p.messages);
	}

	@Test
	public void clickingALobbySlotJoinsTheRound() throws Exception {
		map m = mapWithSpawns(op("Jan"), "joinmap");
		Player a = Game.join("Jo"), b = Game.join("Jule");
		a.getInventory().setItem(0, new ItemStack(Material.STICK));
		Round r = joinLobby(a, m);
		joinLobby(b, m);
		assertTrue(a.messages.contains("§aYou were added!"));
		assertTrue(a.messages.contains("§cHitBox - Jule joined"));
		// The stick put in slot 0 before the join is gone once the player is in the lobby.
		assertNull(a.getInventory().getItem(0));
		// The second joiner stands at the map's spawn, and getPlayers keeps the players in join
		// order.
		assertEquals(m.getSpawn(), b.getLocation());
		assertEquals(Arrays.asList(a, b), r.getPlayers());
	}

	// into a running round as a dead onlooker (and "running" in the list)
	@Test
	public void joiningARunningRoundMakesADeadOnlooker() throws Exception {
		map m = mapWithSpawns(op("Rita"), "runmap");
		Player a = Game.join("Rolf"), b = Game.join("Rosa"), c = Game.join("Rudi");
		joinLobby(a, m);
		joinLobby(b, m);
		Round r = startRound(a, m);
		joinLobby(c, m);
		assertEquals("§crunning", c.getOpenInventory().getItem(1 + RoundHandler.getRounds().indexOf(r)).getItemMeta().getLore().get(1));
		assertTrue(r.isPlayerInRound(c));
		assertTrue(r.isDead(c));
		// A player joining late is expected to be marked dead and kept at 0.3 health, standing at
		// the map spawn.
		assertEquals(0.3, c.getHealth(), 0);
		assertEquals(m.getSpawn(), c.getLocation());
	}

	@Test
	public void noSpawnsRefusesPlayersAndSendsAdminsAboveTheSpawn() throws Exception {
		Player admin = op("Nora");
		map m = createMap(admin, "nospawnmap");
		Player p = Game.join("Nils");
		Round r = joinLobby(p, m);
		joinLobby(admin, m);
		assertTrue(p.messages.contains("§cNo Spawns defined! Join abborted!"));
		assertEquals("world", p.getWorld().getName());
		assertTrue(admin.messages.contains("§cNo spawns defined! Please create some spawns! /hb setinmapspawn"));
		// The admin is placed 5 blocks above the map spawn, the plain player stays in world, and
		// neither is added to the round.
		assertEquals(m.getSpawn().clone().add(0, 5, 0), admin.getLocation());
		assertTrue(r.getPlayers().isEmpty());
	}

	@Test
	public void inviteBringsAPlayerIntoTheRound() throws Exception {
		map m = mapWithSpawns(op("Ulla"), "guestmap");
		Player host = server.getPlayer("Ulla"), guest = Game.join("Uwe");
		joinLobby(host, m);
		Game.command(host, "/hb invite Uwe");
		assertTrue(RoundHandler.getRound(m).isPlayerInRound(guest));
		assertTrue(guest.messages.contains("§aYou were moved into an Lobby."));
		assertTrue(host.messages.contains("§aThe Player was added!"));
	}

	@Test
	public void inviteRefusals() throws Exception {
		map m = mapWithSpawns(op("Ines"), "invitemap");
		Player host = server.getPlayer("Ines"), user = Game.join("Ida"), guest = Game.join("Ivo");
		// Ida joined through Game.join, not op, so her invite only gives the Permission denied
		// line checked below.
		Game.command(user, "/hb invite Ivo");
		host.messages.clear();
		Game.command(host, "/hb invite Ivo");
		assertEquals(Arrays.asList("§cYou are not in a Round!"), host.messages);
		joinLobby(host, m);
		joinLobby(guest, m);
		host.messages.clear();
		// The three refusals come in this order: a name that is not online, a player who is
		// already in a round, and a missing argument. None of them adds anyone, so the round keeps
		// its 2 players.
		Game.command(host, "/hb invite Nobody");
		Game.command(host, "/hb invite Ivo");
		Game.command(host, "/hb invite");
		assertEquals(Arrays.asList("§cPermission denied!"), user.messages);
		assertEquals(Arrays.asList("§cThe selected Player is not online!", "§cThe selected Player is already in a Round!", "§cusage: /invite <Player>"), host.messages);
		assertEquals(2, RoundHandler.getRound(m).getPlayers().size());
	}

	// /quit and /hb quit answer outside a round, and give the usage for extra words
	@Test
	public void quitRefusesOutsideARoundAndExtraWords() {
		Player p = Game.join("Quinn");
		Game.command(p, "/quit");
		Game.command(p, "/hb quit");
		Game.command(p, "/quit now");
		Game.command(p, "/hb quit now");
		// Both command forms give the same lines, and the usage text has no space after the colon.
		assertEquals(Arrays.asList("§cYou are not in a Round!", "§cYou are not in a Round!", "§cusage:/quit", "§cusage:/quit"), p.messages);
	}
}
