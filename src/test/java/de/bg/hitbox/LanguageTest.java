package de.bg.hitbox;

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

	// job 21: stats in the language main.language.code names, and its error
	@Test
	public void statsSpeakTheLoadedLanguage() {
		main.getIntance().getConfig().set("main.language.code", "de");
		Player admin = op("Admin");
		Game.command(admin, "/hb reload");
		Game.command(admin, "/hb stats");
		FileConfiguration de = YamlConfiguration.loadConfiguration(new File("plugins/HitBox/de.yml"));
		assertTrue(admin.messages.contains(de.getString("command.stats.header").replace("&", "§").replace("%player%", "Admin")));
		assertTrue(admin.messages.contains(de.getString("command.stats.kills").replace("&", "§").replace("%val%", "0")));
		Game.command(admin, "/hb stats Nobody");
		assertTrue(admin.messages.contains(de.getString("command.stats.error_01").replace("&", "§")));
	}

	// job 42
	@Test
	public void aMissingKeyKeepsItsTextAndIsWrittenIntoTheFile() throws Exception {
		main.getIntance().getConfig().set("main.language.code", "en");
		String builtIn = config.getROUND_ENDS_TIMEOUT();
		File en = new File("plugins/HitBox/en.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(en);
		cfg.set("round.timeout", null);
		cfg.save(en);
		Game.command(op("Boss"), "/hb reload");
		assertEquals(builtIn, config.getROUND_ENDS_TIMEOUT());
		assertEquals(builtIn, YamlConfiguration.loadConfiguration(en).getString("round.timeout").replace("&", "§"));
	}
}
