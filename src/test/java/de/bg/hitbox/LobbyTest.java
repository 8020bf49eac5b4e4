package de.bg.hitbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.listener.HitEvent;
import de.bg.hitbox.types.map;
import standin.Game;

public class LobbyTest extends HitBoxTest {

	// job 12
	@Test
	public void quitGivesInventoryLevelAndExpBack() throws Exception {
		map m = mapWithSpawns(op("Admin"), "quitmap");
		Player p = Game.join("Bob");
		p.getInventory().setItem(3, new ItemStack(Material.DIAMOND_SWORD));
		p.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
		p.setLevel(7);
		joinLobby(p, m);
		assertNull(p.getInventory().getItem(3));
		Game.command(p, "/quit");
		assertTrue(p.messages.contains("§aYou have left the Round!"));
		assertFalse(RoundHandler.playerInRound(p));
		assertEquals(Material.DIAMOND_SWORD, p.getInventory().getItem(3).getType());
		assertEquals(Material.DIAMOND_CHESTPLATE, p.getInventory().getChestplate().getType());
		assertEquals(7, p.getLevel());
		assertEquals(20, p.getHealth(), 0);
		assertEquals("world", p.getWorld().getName());
	}

	// job 20
	@Test
	public void joiningClearsTheScoreboardAndSetsNoDamage() {
		Player p = Game.join("Dora");
		assertNotNull(p.getScoreboard());
		assertNull(p.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
		assertEquals(0.0, HitEvent.damage.get(p), 0);
	}
}
