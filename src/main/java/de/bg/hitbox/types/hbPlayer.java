/*
 * Holds one player's counters for kills, deaths, rounds, losses, wins and aborts, stored in a YAML
 * file named after the player under BASEPATH/players. The constructor loads that file if it exists
 * and otherwise writes all zeros. Each event method adds one to its counter and rewrites the whole
 * file at once, printing any IOException instead of throwing it. For an invalid player, the
 * constructor returns early and leaves player null.
 */
package de.bg.hitbox.types;

import de.bg.hitbox.config.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class hbPlayer {

	private Player player = null;
	private int kills = 0;
	private int deaths = 0;
	private int rounds = 0;
	private int losses = 0;
	private int wins = 0;
	private int abborts = 0;

	public hbPlayer(Player p) throws IOException {
		if (!p.isValid()) {
			return;
		}
		this.setPlayer(p);
		if (player_exists(p)) {
			load();
		} else {
			save();
		}
	}

	/**
	 * Checks the player field set just before in the constructor; the argument is not used.
	 */
	private boolean player_exists(Player p) {
		return (new File(config.BASEPATH + File.separator + "players" + File.separator + player.getName() + ".yml")).exists();
	}

	/**
	 * The file is deleted first, so the loaded config starts empty and holds only the six keys
	 * written below.
	 */
	private void save() throws IOException {
		File player_file = new File(config.BASEPATH + File.separator + "players" + File.separator + player.getName() + ".yml");
		player_file.delete();
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(player_file);
		cfg.set("stats.player.kills", kills);
		cfg.set("stats.player.deaths", deaths);
		cfg.set("stats.player.rounds", rounds);
		cfg.set("stats.player.losses", losses);
		cfg.set("stats.player.wins", wins);
		cfg.set("stats.player.abborts", abborts);
		cfg.save(player_file);
	}

	/**
	 * Any missing key loads as 0, so an old or partial file still gives valid counters.
	 */
	private void load() throws IOException {
		File player_file = new File(config.BASEPATH + File.separator + File.separator + "players" + File.separator + player.getName() + ".yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(player_file);
		this.kills = cfg.contains("stats.player.kills") ? cfg.getInt("stats.player.kills") : 0;
		this.deaths = cfg.contains("stats.player.deaths") ? cfg.getInt("stats.player.deaths") : 0;
		this.wins = cfg.contains("stats.player.wins") ? cfg.getInt("stats.player.wins") : 0;
		this.losses = cfg.contains("stats.player.losses") ? cfg.getInt("stats.player.losses") : 0;
		this.abborts = cfg.contains("stats.player.abborts") ? cfg.getInt("stats.player.abborts") : 0;
		this.rounds = cfg.contains("stats.player.rounds") ? cfg.getInt("stats.player.rounds") : 0;
	}

	private void setPlayer(Player p) {
		this.player = p;
	}

	public Player getPlayer() {
		return player;
	}

	public void PlayerQuit() {
		this.abborts++;
		try {
			save();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getQuits() {
		return this.abborts;
	}

	public void PlayerLoose() {
		this.losses++;
		try {
			save();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getLosses() {
		return this.losses;
	}

	public void roundStart() {
		this.rounds++;
		try {
			save();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getRounds() {
		return this.rounds;
	}

	public void PlayerDeath() {
		this.deaths++;
		try {
			save();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getDeaths() {
		return this.deaths;
	}

	public void PlayerKill() {
		this.kills++;
		try {
			save();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public int getKills() {
		return this.kills;
	}

	public void PlayerWin() {
		wins++;
		try {
			save();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getWins() {
		return this.wins;
	}

}
