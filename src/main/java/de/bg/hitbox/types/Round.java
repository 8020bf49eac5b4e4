/*
 * Runs one game round on one map: it holds the players, the players who are out, each player's
 * saved state and the warmup countdown. startTimer re-schedules itself every second. It applies
 * startsettings when the countdown reaches min(15, warmup), and at zero it marks the round
 * started, spawns everyone and starts the item spawner, the action bar and the jump reset. onDead
 * treats health as lives: when a player at 1 health or less dies, that player is out, and once
 * fewer than two players are left stop(false) ends the round. stop fires win events for the
 * players still in. The class also writes to static maps in HitEvent and FeuerBlume.
 */
package de.bg.hitbox.types;

import de.bg.derh4nnes.TitleActionBarAPI;
import de.bg.hitbox.config.config;
import de.bg.hitbox.event.onPlayerLoose;
import de.bg.hitbox.event.onPlayerWin;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.handler.hbPlayerHandler;
import de.bg.hitbox.items.FeuerBlume;
import de.bg.hitbox.listener.DoubleJump;
import de.bg.hitbox.listener.ExplodeListener;
import de.bg.hitbox.listener.HitEvent;
import de.bg.hitbox.lobbysystem.randomItemSpawner;
import de.bg.hitbox.main;
import de.bg.hitbox.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Round {

	/**
	 * Map of this round; null until setMap gets a non-null value.
	 */
	private map Map = null;
	private List<Player> players = new ArrayList<Player>();
	private List<Player> deathPlayers = new ArrayList<Player>();
	/**
	 * State of each player taken on join; quit_round restores it and removes the entry.
	 */
	private HashMap<Player, savePlayer> playerSettings = new HashMap<Player, savePlayer>();
	private boolean isStated = false;
	/**
	 * Reset to 0 by stop; otherwise only used through its accessors.
	 */
	private int startTime = 0;
	/**
	 * Warmup seconds left, counted down by startTimer; reset to the configured warmup when the
	 * round starts and in stop.
	 */
	private int timer = config.getROUND_WARMUP();
	/**
	 * Health used as lives: each death that does not knock a player out removes exactly 1. setMap
	 * and startsettings overwrite it from the map's config.
	 */
	private double PLAYER_HEALTH = config.getROUND_PLAYER_HEALTH();
	private randomItemSpawner ris = null;
	/**
	 * Victim mapped to the last player who damaged them; public so other classes can record hits.
	 * onDead reads and removes the entry to credit a kill, and stop clears it.
	 */
	public HashMap<Player, Player> lastDamager = new HashMap<Player, Player>();
	private String StartSubTitle = config.getSubTitleText();

	public Round(map m, List<Player> pl) {
		setMap(m);
		setPlayers(pl);
	}

	public void sendTimer() {
		sendChatToAll("§aRound starts in §c" + getTimer() + "§a seconds");
	}

	public boolean isPlayerInWorld(Player p) {
		if (getMap().getWorld().equalsIgnoreCase(p.getWorld().getName())) {
			return true;
		}
		return false;
	}

	/**
	 * Called once during warmup. It strips the world of non-player entities, autosave, mob
	 * spawning and natural regeneration, then gives every player a fresh survival state.
	 */
	public void startsettings() {
		PLAYER_HEALTH = getMap().getCustomCFG().getLIVES();
		World w = Bukkit.getWorld(getMap().getWorld());
		utils.killallEntitysExcludePlayers(w);
		w.setAutoSave(false);
		w.setAnimalSpawnLimit(0);
		w.setDifficulty(Difficulty.PEACEFUL);
		w.setPVP(true);
		w.setMonsterSpawnLimit(0);
		w.setGameRuleValue("keepInventory", "false");
		w.setGameRuleValue("naturalRegeneration", "false");
		for (Player p : getPlayers()) {
			utils.clearInv(p);
			p.getInventory().setMaxStackSize(1);
			p.setGameMode(GameMode.SURVIVAL);
			p.setAllowFlight(true);
			p.setFlying(false);
			TitleActionBarAPI.sendFullTitle(p, 20, config.getROUND_START_TITLE_TIME().intValue(), 20, "§cHitBox - " + getMap().getSign_firstLine().replace("&", "§"), StartSubTitle);
			// With a scale of twice the max health, each health point shows as one heart; 3 lives
			// show as 3 full hearts.
			p.setHealthScale(PLAYER_HEALTH * 2);
			p.setMaxHealth(PLAYER_HEALTH);
			p.setHealth(PLAYER_HEALTH);
			p.setLevel(0);
			HitEvent.damage.put(p, 0d);
			FeuerBlume.use.remove(p);
		}
		// Scoreboards are updated in a second pass, so each board sees every player's damage
		// already reset to 0.
		for (Player p : getPlayers()) {
			HitEvent.updateScorboard(p, this);
		}
	}

	/**
	 * The round's players go back to the map spawn and get their state reset. Unless the round
	 * timed out, each player not in deathPlayers gets a win event; cancelling it skips only that
	 * player's win message.
	 */
	public void stop(boolean byTimeout) {
		setTimer(config.getROUND_WARMUP());
		setStartTime(0);
		lastDamager.clear();
		for (Player p : getPlayers()) {
			p.teleport(getMap().getSpawn());
			p.setFireTicks(0);
			p.setAllowFlight(false);
			p.setFlying(false);
			p.setGameMode(GameMode.SURVIVAL);
			utils.clearInv(p);
			p.getInventory().setMaxStackSize(1);
			p.setHealthScale(PLAYER_HEALTH * 2);
			p.setMaxHealth(PLAYER_HEALTH);
			p.setHealth(PLAYER_HEALTH);
			p.setLevel(0);
			HitEvent.damage.put(p, 0d);
			p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
			if (!byTimeout) {
				if (!getDeathPlayers().contains(p)) {
					onPlayerWin event = new onPlayerWin(p, this);
					Bukkit.getServer().getPluginManager().callEvent(event);
					if (event.isCancelled()) {
						continue;
					}
					p.sendMessage(config.getONWIN());
				}

			}
		}
		sendChatToAll(!byTimeout ? config.getROUND_ENDS_MESS() : config.getROUND_ENDS_TIMEOUT());
		RoundHandler.stopRound_normal(this);
		// Cleared only after the loop, which needs the list to tell winners from losers.
		deathPlayers.clear();
		setStated(false);
		getMap().reload();
	}

	public void startTimer() {
		// Each call schedules one run 20 ticks (one second) later, and the run calls startTimer
		// again until the timer hits 0. With a warmup of 30, startsettings runs at 15 and messages
		// go out at 30, 25, 20, 15, 10 and 5 down to 1.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {
			public void run() {
				if (getTimer() == 0) {
					sendChatToAll(config.getROUND_STARTS_MESS());
					setTimer(config.getROUND_WARMUP());
					setStated(true);
					for (Player p : getPlayers()) {
						SpawnPlayer(p);
						hbPlayerHandler.getPlayer(p).roundStart();
					}
					setRis(new randomItemSpawner(main.getIntance(), getMap()));
					getRis().startScheduler();
					startActionBar();
					loadJump();
					return;
				}
				// If the warmup is below 15, the settings apply on the very first tick.
				if (getTimer() == Math.min(15, config.getROUND_WARMUP())) {
					startsettings();
				}
				if (getTimer() % 5 == 0 || getTimer() <= 5) {
					sendTimer();
				}
				setTimer(getTimer() - 1);
				startTimer();
			}
		}, 20L);
	}

	public void loadJump() {
		for (Player p : getPlayers()) {
			DoubleJump.exp(p, 0);
		}
	}

	public void loadJump(Player p) {
		DoubleJump.exp(p, 0);
	}

	public void startActionBar() {
		RoundHandler.roundTimerActionBar(this);
	}

	public void sendChatToAll(String message) {
		for (Player p : players) {
			p.sendMessage("§cHitBox - " + message);
		}
	}

	/**
	 * Places the player one block above a random map spawn, so they stand on the block below it.
	 */
	public void SpawnPlayer(Player p) {
		Location loc = getRandSpawn(0);
		p.teleport(loc.clone().add(0, 1, 0));
	}

	public boolean isDead(Player p) {
		return deathPlayers.contains(p);
	}

	/**
	 * Counts a death, and a kill for the last damager if there is one. A player with more than 1
	 * health loses one health point and respawns. With 3 lives, deaths take health 3→2 and 2→1,
	 * and the third death knocks the player out.
	 */
	public void onDead(Player p) {
		hbPlayerHandler.getPlayer(p).PlayerDeath();
		Player damager = lastDamager.get(p);
		if (damager != null) {
			hbPlayerHandler.getPlayer(damager).PlayerKill();
			lastDamager.remove(p);
			sendChatToAll(p.getName() + " was killed by " + damager.getName());
		}
		HitEvent.damage.put(p, 0d);
		if (p.getHealth() <= 1 && !isDead(p)) {
			onPlayerLoose event = new onPlayerLoose(p, this);
			Bukkit.getServer().getPluginManager().callEvent(event);
			// A cancelled loss returns before the scoreboards and fire ticks are updated.
			if (event.isCancelled()) {
				return;
			}
			deathPlayers.add(p);
			p.sendMessage(config.getYOULOOSE());
			utils.clearInv(p);
			sendChatToAll(config.getROUND_PLAYER_LOOSES().replace("%player%", p.getName()));
			p.setAllowFlight(false);
			p.setFlying(false);
			p.teleport(this.getMap().getSpawn());
			p.setHealth(0.3);
			p.setVelocity(new Vector(0, 0, 0));
			// Fewer than two players left in ends the round as a normal end, so the last player
			// standing wins.
			if ((this.getPlayers().size() - this.getDeathPlayers().size()) < 2) {
				stop(false);
			}

		} else {
			p.setHealth(p.getHealth() - 1);
			p.teleport(getRandSpawn(0).clone().add(0, 1, 0));
			loadJump(p);
		}
		for (Player pl : getPlayers()) {
			HitEvent.updateScorboard(pl, this);
		}
		p.setFireTicks(0);
	}

	/**
	 * Picks a random entry from the map's spawns and retries on a null entry or a bad floor. Once
	 * tries reaches 5, the round is stopped as a timeout and the map's main spawn is returned.
	 */
	public Location getRandSpawn(int tries) {
		List<Location> locList = getMap().getSpawns();
		int locID = (int) ExplodeListener.getRand(locList.size(), 0);
		Location loc = locList.get(locID);
		if (tries >= 5) {
			this.stop(true);
			return getMap().getSpawn();
		}
		if (loc == null) {
			return getRandSpawn(++tries);
		}
		Block b = loc.clone().subtract(0, 1, 0).getBlock();
		if (b != null) {
			// Air or lava under the spawn is turned into stone, and a fresh random spawn is drawn;
			// that same spawn passes if it comes up again.
			if (b.getType() != Material.AIR && b.getType() != Material.LAVA) {
				return loc;
			} else {
				b.setType(Material.STONE);
				return getRandSpawn(++tries);
			}
		} else
			return getRandSpawn(++tries);
	}

	/**
	 * Returns true when the player was placed on the map. A player who joins a running round is
	 * added to deathPlayers at 0.3 health, so they only watch and do not count as still in.
	 */
	public boolean joinRound(Player p) {
		if (players.size() >= getMap().getCustomCFG().getMAX_PLAYERS()) {
			p.sendMessage("§cMaxplayers reached!");
			return false;
		}
		if (getMap().getSpawns().size() == 0 && !p.hasPermission("hitbox.admin.setinmapspawn")) {
			p.sendMessage("§cNo Spawns defined! Join abborted!");
			return false;
		}
		// Admins are sent 5 blocks above the map spawn to create spawns, but they are not added to
		// players.
		if (getMap().getSpawns().size() == 0 && p.hasPermission("hitbox.admin.setinmapspawn")) {
			p.sendMessage("§cNo spawns defined! Please create some spawns! /hb setinmapspawn");
			p.teleport(Map.getSpawn().clone().add(0, 5, 0));
			return true;
		}
		if (!(isStated())) {
			savePlayer sp = new savePlayer(p);
			playerSettings.put(p, sp);
			p.teleport(Map.getSpawn());
			players.add(p);
			return true;
		} else if (isStated()) {
			savePlayer sp = new savePlayer(p);
			playerSettings.put(p, sp);
			p.teleport(Map.getSpawn());
			players.add(p);
			deathPlayers.add(p);
			p.getInventory().setMaxStackSize(1);
			p.setGameMode(GameMode.SURVIVAL);
			p.setAllowFlight(true);
			p.setFlying(false);
			p.setHealthScale(PLAYER_HEALTH * 2);
			p.setMaxHealth(PLAYER_HEALTH);
			p.setHealth(0.3);
			p.setLevel(0);
			HitEvent.damage.put(p, 0d);
			return true;
		}
		return false;
	}

	/**
	 * For an online player, it counts an abort (only while the round runs), restores the saved
	 * state and resets them to 20 health, a stack size of 64 and the first world's spawn.
	 */
	public void quit_round(Player p, boolean byFORCE) {

		if (p.isOnline()) {
			if (isStated)
				hbPlayerHandler.getPlayer(p).PlayerQuit();
			if (playerSettings.containsKey(p)) {
				savePlayer s = playerSettings.get(p);
				s.set();
				playerSettings.remove(p);
			} // Restore
			players.remove(p);
			p.setHealthScale(20);
			p.setMaxHealth(20D);
			p.setHealth(20);
			p.getInventory().setMaxStackSize(64);
			p.setGameMode(GameMode.SURVIVAL);
			p.setAllowFlight(false);
			p.setFlying(false);
			p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
			p.teleport(Bukkit.getServer().getWorlds().get(0).getSpawnLocation());
		}

		if (deathPlayers.contains(p)) {
			deathPlayers.remove(p);
		}
		sendChatToAll(config.getROUND_PLAYER_LEFT().replace("%player%", p.getName()));
		// A leave that leaves fewer than two players in ends a running round. A forced quit skips
		// the scoreboard refresh.
		if ((this.getPlayers().size() - this.getDeathPlayers().size()) < 2) {
			if (isStated) {
				stop(false);
			}
		} else if (!byFORCE) {
			for (Player pl : getPlayers()) {
				HitEvent.updateScorboard(pl, this);
			}
		}

	}

	public map getMap() {
		return Map;
	}

	/**
	 * Takes lives and start subtitle from the map's config. A null map keeps the current values.
	 */
	public void setMap(map map) {
		this.Map = map;
		if (map != null) {
			LobbyConfiguration cfg = map.getCustomCFG();
			this.PLAYER_HEALTH = cfg.getLIVES();
			StartSubTitle = cfg.getSUB_TITLE();
		}
	}

	public boolean isPlayerInRound(Player pl) {
		// A null player is broadcast to the server as a debug line and counts as not in the round.
		if (pl == null) {
			Bukkit.getServer().broadcastMessage(this.getClass().getName() + "pl == null");
			return false;
		}
		if (players.contains(pl)) {
			return true;
		}
		return false;
	}

	public List<Player> getPlayers() {
		return players;
	}

	/**
	 * Keeps the caller's list itself, so changes through either reference affect the round.
	 */
	public void setPlayers(List<Player> players) {
		this.players = players;
	}

	public boolean isStated() {
		return isStated;
	}

	public void setStated(boolean isStated) {
		this.isStated = isStated;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getTimer() {
		return timer;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public List<Player> getDeathPlayers() {
		return deathPlayers;
	}

	public void setDeathPlayers(List<Player> deathPlayers) {
		this.deathPlayers = deathPlayers;
	}

	public randomItemSpawner getRis() {
		return ris;
	}

	public void setRis(randomItemSpawner ris) {
		this.ris = ris;
	}

	public String getStartSubTitle() {
		return StartSubTitle;
	}

	public void setStartSubTitle(String startSubTitle) {
		StartSubTitle = startSubTitle;
	}

}
