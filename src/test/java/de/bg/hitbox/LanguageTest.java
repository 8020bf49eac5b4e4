/*
 * Checks the language files from outside the plugin. Each test sets main.language.code in the
 * plugin config, runs /hb reload as an operator through Game, and then compares what the plugin
 * says or holds with text read straight from a YAML file under plugins/HitBox. Expected strings
 * are built the way the assertions assume the plugin renders them: & becomes § and placeholders
 * such as %player% and %val% are filled in.
 */
package de.bg.hitbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

import de.bg.hitbox.config.config;
import standin.Game;

public class LanguageTest extends HitBoxTest {

	// stats in the language main.language.code names, and its error
	@Test
	public void statsSpeakTheLoadedLanguage() {
		// Only the in-memory config is changed, and the /hb reload that follows is what the test
		// relies on to load de.yml.
		main.getIntance().getConfig().set("main.language.code", "de");
		Player admin = op("Admin");
		Game.command(admin, "/hb reload");
		Game.command(admin, "/hb stats");
		FileConfiguration de = YamlConfiguration.loadConfiguration(new File("plugins/HitBox/de.yml"));
		// The header is matched with %player% filled by the sender's own name, because /hb stats
		// without an argument is about the sender; a fresh player is expected to show 0 kills.
		assertTrue(admin.messages.contains(de.getString("command.stats.header").replace("&", "§").replace("%player%", "Admin")));
		assertTrue(admin.messages.contains(de.getString("command.stats.kills").replace("&", "§").replace("%val%", "0")));
		Game.command(admin, "/hb stats Nobody");
		assertTrue(admin.messages.contains(de.getString("command.stats.error_01").replace("&", "§")));
	}

	private static String[] texts() {
		// The order must match the keys array in the next test entry by entry, because that test
		// pairs the two by index.
		return new String[] {config.getROUND_ENDS_TIMEOUT(), config.getCreateMap_NOMAP(), config.getSCHADEN_NAME(), config.getROUND_SPECTATE_ERROR01(), config.getROUND_SPECTATE_SUCCESS(), config.getINVITE_syntax()};
	}

	// each missing key is written under the path that loadLanguage reads
	@Test
	public void aMissingKeyKeepsItsTextAndIsWrittenIntoTheFile() throws Exception {
		main.getIntance().getConfig().set("main.language.code", "en");
		String[] keys = {"round.timeout", "command.createmap.np_map", "settings.scoreboard_lives", "round.spectate.denied", "round.spectate.success", "command.invite.syntax"};
		String[] builtIn = texts();
		File en = new File("plugins/HitBox/en.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(en);
		// Setting a key to null removes it, so the saved en.yml no longer holds these six texts
		// when the reload reads it.
		for (String k : keys) cfg.set(k, null);
		cfg.save(en);
		Game.command(op("Boss"), "/hb reload");
		// The reload must leave every built-in text as it was, even though its key is missing from
		// the file.
		assertArrayEquals(builtIn, texts());
		cfg = YamlConfiguration.loadConfiguration(en);
		// The key doubles as the assertion message so a failure names the path, and & in the file
		// is turned into § to match the in-memory text.
		for (int i = 0; i < keys.length; i++) assertEquals(keys[i], builtIn[i], cfg.getString(keys[i]).replace("&", "§"));
	}
}
