/*
 * Plays rounds through sign clicks and events to check the combat rules: the start countdown, hit
 * damage and knock-back, lives, kills and stats, the round end, spectating, leaving and the
 * power-up spawner. Rounds are set up with the HitBoxTest helpers, and results are read back from
 * players, scoreboards, the HitEvent damage map, the Round object and the per-player stats files.
 */
package de.bg.hitbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.util.Vector;
import org.junit.Test;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.listener.HitEvent;
import de.bg.hitbox.lobbysystem.randomItemSpawner;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.types.map;
import standin.Game;

public class CombatTest extends HitBoxTest {

	/**
	 * Reads one counter from the player's stats file under plugins/HitBox/players; a missing key
	 * reads as 0 through getInt.
	 */
	private static int stat(String player, String key) {
		return YamlConfiguration.loadConfiguration(new File("plugins/HitBox/players/" + player + ".yml")).getInt("stats.player." + key);
	}

	/**
	 * Score of one entry in the objective that the viewer's own scoreboard shows in the given
	 * slot.
	 */
	private static int score(Player viewer, DisplaySlot slot, String entry) {
		return viewer.getScoreboard().getObjective(slot).getScores().get(entry).getScore();
	}

	/**
	 * Collects the dropped-item entities that are in the named world right now.
	 */
	private static List<Item> items(String world) {
		List<Item> items = new ArrayList<>();
		for (Entity e : world(world).getEntities()) if (e instanceof Item) items.add((Item) e);
		return items;
	}

	@Test
	public void startSignCountsDownAndStartsTheRound() throws Exception {
		map m = mapWithSpawns(op("Anna"), "startmap");
		Player bert = Game.join("Bert"), cora = Game.join("Cora");
		// Joins through the Round directly, without the lobby selector.
		RoundHandler.getRound(m).joinRound(bert);
		RoundHandler.getRound(m).joinRound(cora);
		Game.give(cora, Material.DIAMOND_SWORD, null);
		Game.click(bert, true, m.getStartLoc().getBlock());
		Game.tick(20);
		// Twenty ticks after the click Cora's sword is gone, so the start empties held items.
		assertEquals(Material.AIR, cora.getItemInHand().getType());
		assertEquals("§cHitBox - Arena_One", cora.title);
		assertTrue(cora.subtitle.startsWith("§aby PlayerOne"));
		// Health and the sidebar lives both start at 3.
		assertEquals(3, cora.getHealth(), 0);
		assertEquals(3, score(cora, DisplaySlot.SIDEBAR, "§aBert :"));
		final Round r = RoundHandler.getRound(m);
		tickUntil(() -> r.isStated());
		String expected = "", said = "";
		// Expected announcements at 15, 10, 5, 4, 3, 2 and 1 seconds left, then the start line, in
		// that order and with no other round-start lines.
		for (int i : new int[] {15, 10, 5, 4, 3, 2, 1}) expected += "§cHitBox - §aRound starts in §c" + i + "§a seconds,";
		for (String s : bert.messages) if (s.contains("Round start")) said += s + ",";
		assertEquals(expected + "§cHitBox - §aRound started!,", said);
		// Bert stands one block above one of the two spawn blocks.
		assertTrue(m.getSpawns().contains(bert.getLocation().subtract(0, 1, 0)));
		assertEquals(1, stat("Bert", "rounds"));
		Game.tick(10);
		// The action bar shows the time left as minutes and two-digit seconds.
		assertTrue(bert.actionBar.matches("§a\\d+:\\d\\d"));
		// Ten ticks after the start the bar is partly filled; ninety ticks after it, the bar is
		// full.
		assertTrue(bert.getExp() > 0 && bert.getExp() < 1);
		Game.tick(80);
		assertEquals(1, bert.getExp(), 0);
	}

	// fewer than 2 players, button cooldown, already running
	@Test
	public void startSignRefusals() throws Exception {
		map m = mapWithSpawns(op("Emma"), "refusemap");
		Player finn = Game.join("Finn"), greta = Game.join("Greta");
		RoundHandler.getRound(m).joinRound(finn);
		// With one player the click is refused and no countdown task is stored under the map name.
		Game.click(finn, true, m.getStartLoc().getBlock());
		assertTrue(finn.messages.contains("§cTwo Players are required for starting the game!"));
		assertFalse(RoundHandler.roundSchedulers.containsKey("refusemap"));
		RoundHandler.getRound(m).joinRound(greta);
		// The first click starts the countdown; the second, by another player, gets the cooldown
		// message.
		Game.click(finn, true, m.getStartLoc().getBlock());
		Game.click(greta, true, m.getStartLoc().getBlock());
		assertTrue(greta.messages.get(greta.messages.size() - 1).startsWith("§bButton Cooldown §c"));
		final Round r = RoundHandler.getRound(m);
		tickUntil(() -> r.isStated());
		// Once running, a click only gets the running message.
		Game.click(greta, true, m.getStartLoc().getBlock());
		assertTrue(greta.messages.contains("§cThe Round is currently running!"));
	}

	@Test
	public void aHitAddsDamageAndKnocksBackAlongTheLook() throws Exception {
		Player ben = Game.join("Ben"), cleo = Game.join("Cleo");
		Round r = running("hitmap", ben, cleo);
		// Location with yaw 0 and pitch 30, so Ben looks along +z.
		ben.teleport(new Location(world("hitmap"), 1, 81, 1, 0, 30));
		Game.hit(ben, cleo, 5);
		Game.hit(ben, cleo, 5);
		// Two hits of 5 add up to 10 damage.
		assertEquals(10, HitEvent.damage.get(cleo), 0);
		Vector v = cleo.getVelocity();
		// Expected velocity (0, 2, 2√3) has length 4 = 10 / 2.5: 4·sin30 = 2 up and 4·cos30 = 2√3
		// along +z.
		assertEquals(0, v.getX(), 1e-9);
		assertEquals(2, v.getY(), 1e-9);
		assertEquals(2 * Math.sqrt(3), v.getZ(), 1e-9);
		// Hits add damage but do not lower health.
		assertEquals(3, cleo.getHealth(), 0);
		assertSame(ben, r.lastDamager.get(cleo));
		// Level and the below-name score both show the damage, while the sidebar lives stay at 3.
		assertEquals(10, cleo.getLevel());
		assertEquals(10, score(ben, DisplaySlot.BELOW_NAME, "Cleo"));
		assertEquals(3, score(ben, DisplaySlot.SIDEBAR, "§aCleo :"));
		assertEquals("§aLives", ben.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
	}

	@Test
	public void hitsBeforeTheStartAreCancelled() throws Exception {
		map m = mapWithSpawns(op("Dirk"), "waitmap");
		Player elke = Game.join("Elke"), fritz = Game.join("Fritz");
		RoundHandler.getRound(m).joinRound(elke);
		RoundHandler.getRound(m).joinRound(fritz);
		// Before the start a hit is cancelled and leaves health 20 and damage 0.
		assertTrue(Game.hit(elke, fritz, 5).isCancelled());
		assertEquals(20, fritz.getHealth(), 0);
		assertEquals(0, HitEvent.damage.get(fritz), 0);
	}

	// fire, then an explosion (its knock-back goes any way)
	@Test
	public void fireAndExplosionsAddDamage() throws Exception {
		Player hilde = Game.join("Hilde"), igor = Game.join("Igor");
		running("firemap", hilde, igor);
		Game.hurt(igor, DamageCause.FIRE, 2);
		// A fire hurt of 2 is expected to add 3; the explosion of 5 then adds 5, for 8.
		assertEquals(3, HitEvent.damage.get(igor), 0);
		Game.hurt(igor, DamageCause.BLOCK_EXPLOSION, 5);
		assertEquals(8, HitEvent.damage.get(igor), 0);
		assertEquals(8, igor.getLevel());
		assertEquals(8, score(hilde, DisplaySlot.BELOW_NAME, "Igor"));
		assertEquals(3, igor.getHealth(), 0);
		double y = igor.getVelocity().getY();
		// Upward speed between 8/2.5 and twice that, scaled from the 8 damage.
		assertTrue(y >= 8 / 2.5 && y <= 2 * 8 / 2.5);
		boolean east = false, south = false;
		// Thirty zero-damage blasts must push toward +x and toward +z at least once each, so the
		// direction varies.
		for (int i = 0; i < 30; i++) {
			Game.hurt(igor, DamageCause.BLOCK_EXPLOSION, 0);
			east |= igor.getVelocity().getX() > 0;
			south |= igor.getVelocity().getZ() > 0;
		}
		assertTrue(east && south);
	}

	@Test
	public void lavaCostsALifeAndCountsTheKill() throws Exception {
		Player hans = Game.join("Hans"), ida = Game.join("Ida");
		map m = running("lavamap", hans, ida).getMap();
		Game.hit(hans, ida, 2);
		// Lava costs a life: health drops from 3 to 2, Ida respawns above a spawn and her damage
		// resets to 0.
		ida.teleport(new Location(world("lavamap"), 9, 70, 9));
		Game.hurt(ida, DamageCause.LAVA, 4);
		assertEquals(2, ida.getHealth(), 0);
		assertTrue(m.getSpawns().contains(ida.getLocation().subtract(0, 1, 0)));
		assertEquals(0, HitEvent.damage.get(ida), 0);
		// Hans hit Ida last, so the kill message and kill stat go to him and the death to Ida.
		assertTrue(hans.messages.contains("§cHitBox - Ida was killed by Hans"));
		assertEquals(1, stat("Hans", "kills"));
		assertEquals(1, stat("Ida", "deaths"));
		assertEquals(2, score(hans, DisplaySlot.SIDEBAR, "§aIda :"));
	}

	@Test
	public void theLastLifeEndsTheRoundWithAWinner() throws Exception {
		Player kai = Game.join("Kai"), lea = Game.join("Lea");
		Round r = running("endmap", kai, lea);
		map m = r.getMap();
		// The floor block is removed so the restore of the map can be seen after the round.
		world("endmap").getBlockAt(0, 80, 0).setType(Material.AIR);
		// Three void hurts take all three lives and end the round.
		for (int i = 0; i < 3; i++) Game.hurt(lea, DamageCause.VOID, 1);
		assertTrue(lea.messages.contains("§cYou have lost :0"));
		assertTrue(kai.messages.contains("§cHitBox - Lea is out."));
		assertFalse(r.isStated());
		assertEquals("§aYou are the Winnern", kai.title);
		assertEquals("§cKai wins!", lea.title);
		assertEquals("§cYou have lost :0", lea.subtitle);
		assertEquals(1, stat("Kai", "wins"));
		assertEquals(1, stat("Lea", "losses"));
		assertTrue(lea.messages.contains("§cHitBox - The Round is over!"));
		// Both players still belong to the round after it ends, and Lea is back at the map spawn.
		assertEquals(2, r.getPlayers().size());
		assertEquals(m.getSpawn(), lea.getLocation());
		// The map is rebuilt once the round is over: the removed block comes back as stone.
		tickUntil(() -> world("endmap").getBlockAt(0, 80, 0).getType() == Material.STONE);
	}

	@Test
	public void aDeadPlayerCanSpectate() throws Exception {
		map m = mapWithSpawns(op("Mia"), "specmap");
		Player nils = Game.join("Nils"), olga = Game.join("Olga"), paul = Game.join("Paul");
		RoundHandler.getRound(m).joinRound(nils);
		RoundHandler.getRound(m).joinRound(olga);
		startRound(nils, m);
		// Paul joins only after the start, and the spectate sign puts him into spectator mode.
		RoundHandler.getRound(m).joinRound(paul);
		Game.click(paul, true, m.getSpecLoc().getBlock());
		assertEquals(GameMode.SPECTATOR, paul.getGameMode());
		assertTrue(paul.messages.contains("§aYou can Spectate the Match now!"));
	}

	// alive in a running round
	@Test
	public void theLivingCannotSpectate() throws Exception {
		Player rosa = Game.join("Rosa"), sepp = Game.join("Sepp");
		map m = running("nospecmap", rosa, sepp).getMap();
		// A living player in a running round is refused and stays in survival.
		Game.click(rosa, true, m.getSpecLoc().getBlock());
		assertEquals(GameMode.SURVIVAL, rosa.getGameMode());
		assertTrue(rosa.messages.contains("§cError the Round must be started and you must be dead!"));
	}

	@Test
	public void quitSignLeavesTheRound() throws Exception {
		map m = mapWithSpawns(op("Sven"), "quitsignmap");
		Player tina = Game.join("Tina"), udo = Game.join("Udo");
		Game.give(tina, Material.DIAMOND_SWORD, null);
		RoundHandler.getRound(m).joinRound(tina);
		RoundHandler.getRound(m).joinRound(udo);
		// The quit sign removes Tina from the round, gives her sword back, sends her to the normal
		// world and tells the others.
		Game.click(tina, true, m.getQuitLoc().getBlock());
		assertFalse(RoundHandler.playerInRound(tina));
		assertEquals(Material.DIAMOND_SWORD, tina.getItemInHand().getType());
		assertEquals("world", tina.getWorld().getName());
		assertTrue(udo.messages.contains("§cHitBox - Tina has left the game!"));
	}

	@Test
	public void leavingTheServerLeavesTheRound() throws Exception {
		map m = mapWithSpawns(op("Vera"), "leavemap");
		Player walt = Game.join("Walt"), xena = Game.join("Xena"), yuri = Game.join("Yuri");
		RoundHandler.getRound(m).joinRound(walt);
		RoundHandler.getRound(m).joinRound(xena);
		RoundHandler.getRound(m).joinRound(yuri);
		Round r = startRound(walt, m);
		// Walt leaving the server removes him from the round and counts an abort in his stats;
		// with two left the round keeps running.
		Game.leave(walt);
		assertFalse(r.getPlayers().contains(walt));
		assertTrue(xena.messages.contains("§cHitBox - Walt has left the game!"));
		assertEquals(1, stat("Walt", "abborts"));
		assertTrue(r.isStated());
	}

	@Test
	public void itemSpawnerDropsAPowerUpAtASpawnEvery160Ticks() throws Exception {
		Player ali = Game.join("Ali"), bea = Game.join("Bea");
		map m = running("itemmap", ali, bea).getMap();
		// No item at 159 ticks; at 160 one lies on a spawn.
		Game.tick(159);
		assertTrue(items("itemmap").isEmpty());
		Game.tick(1);
		Item first = items("itemmap").get(0);
		assertTrue(m.getSpawns().contains(first.getLocation()));
		String names = "";
		// Comma-joined display names of all power-ups, so the drop's name is matched as a whole
		// entry.
		for (List<ItemStack> kind : randomItemSpawner.itemList) for (ItemStack i : kind) names += i.getItemMeta().getDisplayName() + ",";
		assertTrue(names.contains(first.getItemStack().getItemMeta().getDisplayName() + ","));
		// After another 160 ticks there is again exactly one item and it is a new one, so the old
		// drop is gone.
		Game.tick(160);
		assertEquals(1, items("itemmap").size());
		assertFalse(items("itemmap").contains(first));
	}

	// foreign items and drops vanish, but not a drop named "dropped"
	@Test
	public void foreignItemsAndDropsVanishInMapWorlds() throws Exception {
		Player dana = Game.join("Dana"), eric = Game.join("Eric");
		running("dropmap", dana, eric);
		Game.give(dana, Material.DIAMOND_SWORD, null);
		// The sword dropped by Dana and an item dropped by the world are both removed, and Dana
		// does not keep the sword.
		Game.drop(dana);
		world("dropmap").dropItem(new Location(world("dropmap"), 2, 81, 2), new ItemStack(Material.DIAMOND_SWORD));
		assertEquals(Material.AIR, dana.getItemInHand().getType());
		assertTrue(items("dropmap").isEmpty());
		// An item whose display name is dropped survives.
		Game.give(dana, Material.FIREBALL, "dropped");
		Game.drop(dana);
		assertEquals(1, items("dropmap").size());
	}
}
