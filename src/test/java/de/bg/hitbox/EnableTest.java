/*
 * Checks that enabling the plug-in writes config.yml, three language files and the house schematic
 * into plugins/HitBox, and that a bare /hb prints help with the createmap line.
 */
package de.bg.hitbox;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.entity.Player;
import org.junit.Test;

import standin.Game;

public class EnableTest extends HitBoxTest {

	@Test
	public void enableWritesItsFilesAndHbAnswers() {
		for (String f : new String[] {"config.yml", "en.yml", "de.yml", "gr.yml", "haus.schematic"}) {
			assertTrue(f, new File("plugins/HitBox", f).isFile());
		}
		Player p = Game.join("Alice");
		Game.command(p, "/hb");
		assertTrue(p.messages.contains("createmap <mapname> <schematic> <arena name> -> Create a new Map"));
	}
}
