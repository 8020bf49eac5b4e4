package de.bg.hitbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.map;
import standin.Game;

public class AdminTest extends HitBoxTest {

	// job 6
	@Test
	public void spawnSelectorAddsSpawnsAndGivesTheOldItemBack() throws Exception {
		Player admin = op("Admin");
		Game.give(admin, Material.BLAZE_ROD, null);
		map m = mapWithSpawns(admin, "spawnmap");
		assertEquals(2, m.getSpawns().size());
		assertEquals("[1,80,1, 3,80,3]", YamlConfiguration.loadConfiguration(new File("plugins/HitBox/maps.yml")).getStringList("maps.map.spawnmap.spawns").toString());
		assertEquals(Material.BLAZE_ROD, admin.getItemInHand().getType());
	}

	// job 7
	@Test
	public void setMaxPlayersIsSavedAndUsedByTheRound() throws Exception {
		map m = mapWithSpawns(op("Boss"), "setmap");
		Player boss = server.getPlayer("Boss");
		Game.command(boss, "/hb set setmap max_players 1");
		assertEquals(1, YamlConfiguration.loadConfiguration(new File("plugins/HitBox/maps/setmap.yml")).getInt("map.settings.max_players"));
		Player bob = Game.join("Bob"), carl = Game.join("Carl");
		joinLobby(bob, m);
		joinLobby(carl, m);
		assertTrue(carl.messages.contains("§cMaxplayers reached!"));
		assertEquals(1, RoundHandler.getRound(m).getPlayers().size());
	}
}
