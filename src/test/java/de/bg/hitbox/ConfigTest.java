/*
 * Writes a config.yml before the server starts and checks that a running round uses its values:
 * title stay, health, damage divisor, double-jump height, multiplier and cooldown, and a 10-second
 * warmup.
 */
package de.bg.hitbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;
import standin.Game;

// config.yml as an admin left it before the server's start
public class ConfigTest extends HitBoxTest {

	@BeforeClass
	public static void startServer() throws Exception {
		delete(new File("plugins"));
		File f = new File("plugins/HitBox/config.yml");
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), ("main: {language: {code: en}}\n"
			+ "match: {warmup: 10, round_time: 12000, start_title_time: 100, start_subtitleText: '&aby us', player_health: 3, max_players: 5, on_dead_freezeplayer: true}\n"
			+ "physic: {double_jump: {cooldown: 40, height: 1.0, multi: 2.0}, damage: {div: 10}}\n"
			+ "item: {stealth: {time: 200}, jetpack: {time: 160}}\n").getBytes(StandardCharsets.UTF_8));
		start();
	}

	@Test
	public void settingsTakeEffectAtTheStart() throws Exception {
		Player ann = Game.join("Ann"), bob = Game.join("Bob");
		final Round r = running("cfgmap", ann, bob);
		assertEquals(100, bob.titleStay);
		assertEquals(3, bob.getMaxHealth(), 0);
		ann.teleport(new Location(world("cfgmap"), 1, 81, 1));
		Game.hit(ann, bob, 5);
		// One hit of 5 with div 10 gives knock-back 5 / 10 = 0.5 along +z.
		assertEquals(0.5, bob.getVelocity().getZ(), 1e-9);
		bob.setExp(1);
		Game.jump(bob);
		// Height 1.0 and multi 2.0 are expected to give an upward speed of 2.
		assertEquals(2, bob.getVelocity().getY(), 1e-9);
		// With cooldown 40, flight is still off after 39 ticks and returns at 40.
		Game.tick(39);
		assertFalse(bob.getAllowFlight());
		Game.tick(1);
		assertTrue(bob.getAllowFlight());
		// Restarting the round: with warmup 10 the countdown never announces 15 seconds.
		RoundHandler.stopRound_timer(r);
		RoundHandler.startRound(r);
		tickUntil(() -> r.isStated());
		assertFalse(bob.messages.contains("§cHitBox - §aRound starts in §c15§a seconds"));
	}
}
