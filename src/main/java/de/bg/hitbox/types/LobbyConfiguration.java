/*
 * Holds one map's round settings (player cap, round time, lives, subtitle), read from a YAML file
 * named after the map's world. The constructor loads it: keys present in the file override the
 * global config values, and if the file is absent the current values are written out to create it.
 */
package de.bg.hitbox.types;

import de.bg.hitbox.config.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LobbyConfiguration {

	private static final String PATH = config.BASEPATH + File.separator + "maps" + File.separator;

	

	public LobbyConfiguration(map map) {
		this.load(map);
	}

	public void load(map map) {
		File mapFile = new File(PATH,map.getWorld()+".yml");

		if (mapFile.exists()) {
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(mapFile);
			// The file stores colour codes with & and they are turned into § here; save reverses
			// this.
			this.setSUB_TITLE(cfg.contains("map.settings.subtitle_text") ? 	cfg.getString("map.settings.subtitle_text").replace("&","§"):config.getSubTitleText().replace("&", "§"));
			this.setLIVES(cfg.contains("map.settings.lives") ? cfg.getDouble("map.settings.lives") : config.getROUND_PLAYER_HEALTH());
			this.setMAX_PLAYERS(cfg.contains("map.settings.max_players") ? cfg.getInt("map.settings.max_players") : config.getROUND_MAX_PLAYERS());
			this.setROUND_TIME(cfg.contains("map.settings.round_time") ? cfg.getLong("map.settings.round_time") : config.getROUND_TIME());
		}else{
			// Fields already hold the global defaults here, so a missing file is created with
			// them.
			this.save(map);
		}

	}

	public void save(map map) {
		File mapFile = new File(PATH,map.getWorld()+".yml");
		// Loading the existing file first keeps any other keys in it; only these four settings are
		// overwritten.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(mapFile);

		cfg.set("map.settings.subtitle_text", getSUB_TITLE().replace("§", "&"));
		cfg.set("map.settings.lives", getLIVES());
		cfg.set("map.settings.max_players", getMAX_PLAYERS());
		cfg.set("map.settings.round_time", getROUND_TIME());

		try {
			cfg.save(mapFile);
		} catch (IOException e) {
			// A failed write is only printed, and the values stay in memory.
			e.printStackTrace();
		}


	}
	/**
	 * Field initializers run before the constructor body, so these defaults are in place before
	 * load is called.
	 */
	private int MAX_PLAYERS = config.getROUND_MAX_PLAYERS();
	private long ROUND_TIME = config.getROUND_TIME();
	private double LIVES = config.getROUND_PLAYER_HEALTH();
	private String SUB_TITLE = config.getSubTitleText();

	public int getMAX_PLAYERS() {
		return MAX_PLAYERS;
	}

	/**
	 * Each setter returns this so calls can be chained.
	 */
	public LobbyConfiguration setMAX_PLAYERS(int mAX_PLAYERS) {
		MAX_PLAYERS = mAX_PLAYERS;
		return this;
	}
	public long getROUND_TIME() {
		return ROUND_TIME;
	}
	public LobbyConfiguration setROUND_TIME(long rOUND_TIME) {
		ROUND_TIME = rOUND_TIME;
		return this;
	}
	public double getLIVES() {
		return LIVES;
	}
	public LobbyConfiguration setLIVES(double lIVES) {
		LIVES = lIVES;
		return this;
	}
	public String getSUB_TITLE() {
		return SUB_TITLE;
	}
	public LobbyConfiguration setSUB_TITLE(String sUB_TITLE) {
		SUB_TITLE = sUB_TITLE;
		return this;
	}


}
