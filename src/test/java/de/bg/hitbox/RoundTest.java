/*
 * Plays whole rounds on maps built by the HitBoxTest helpers and checks how /hb set changes a
 * round. round_time decides when the round ends, and lives sets the players' health. Commands run
 * as the admin through Game.command, and tickUntil advances time until the round's started flag
 * changes.
 */
package de.bg.hitbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.entity.Player;
import org.junit.Test;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.types.map;
import standin.Game;

public class RoundTest extends HitBoxTest {

	@Test
	public void timeOutEndsTheRoundWithoutAWinner() throws Exception {
		Player admin = op("Admin");
		map m = mapWithSpawns(admin, "timemap");
		Game.command(admin, "/hb set timemap round_time 400");
		Player bob = Game.join("Bob"), carl = Game.join("Carl");
		joinLobby(bob, m);
		joinLobby(carl, m);
		final Round r = startRound(bob, m);
		// The wait lasts until isStated turns false. With round_time 400 the round must end by
		// timeout, with no winner line, and its scheduler entry under the map name must be
		// removed.
		tickUntil(() -> !r.isStated());
		assertTrue(bob.messages.contains("§cHitBox - Time is up!"));
		assertFalse(bob.messages.contains("§aYou are the Winnern"));
		assertFalse(RoundHandler.roundSchedulers.containsKey("timemap"));
	}

	// lives set for the map are the health of its next round
	@Test
	public void aRoundStartsWithTheLivesOfItsMap() throws Exception {
		Player admin = op("Chief");
		map m = mapWithSpawns(admin, "livesmap");
		Player dora = Game.join("Dora"), emil = Game.join("Emil");
		joinLobby(dora, m);
		joinLobby(emil, m);
		Game.command(admin, "/hb set livesmap lives 5");
		startRound(dora, m);
		// Lives set after both players joined still apply, because they are read when the round
		// starts: max health and health are both 5.
		assertEquals(5, dora.getMaxHealth(), 0);
		assertEquals(5, emil.getHealth(), 0);
	}
}
