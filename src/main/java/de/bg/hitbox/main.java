/*
 * Plugin entry point for HitBox. onEnable stores the instance and binds the /hitbox and /quit
 * executors. It writes config.yml, the de, en and gr language files and haus.schematic from the
 * jar when they are absent, loads the config, registers the listed item and listener classes,
 * loads the maps and seeds per-player damage values. onDisable takes every player out of their
 * round and empties the round, scheduler and map collections, so the reload command can rebuild
 * state by disabling and re-enabling the plugin.
 */
package de.bg.hitbox;

import de.bg.hitbox.commands.hitbox;
import de.bg.hitbox.commands.quit;
import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.items.Cloud;
import de.bg.hitbox.items.FeuerBlume;
import de.bg.hitbox.items.Food;
import de.bg.hitbox.items.HE_Granate;
import de.bg.hitbox.items.JetPack;
import de.bg.hitbox.items.Raketenwerfer;
import de.bg.hitbox.items.Speed;
import de.bg.hitbox.items.SplitterGranate;
import de.bg.hitbox.items.Stealth;
import de.bg.hitbox.items.Super_Jump;
import de.bg.hitbox.items.Swarm;
import de.bg.hitbox.items.Swords;
import de.bg.hitbox.items.Thunder;
import de.bg.hitbox.items.impactGranate;
import de.bg.hitbox.listener.DamageListener;
import de.bg.hitbox.listener.DoubleJump;
import de.bg.hitbox.listener.ExplodeListener;
import de.bg.hitbox.listener.FoodProtection;
import de.bg.hitbox.listener.HitEvent;
import de.bg.hitbox.listener.ItemProtection;
import de.bg.hitbox.listener.LobbyVillagerProtection;
import de.bg.hitbox.listener.PlayerWinListener;
import de.bg.hitbox.listener.QuitListener;
import de.bg.hitbox.listener.SettingsSignProtection;
import de.bg.hitbox.listener.onClickSign;
import de.bg.hitbox.listener.onInteractWithVillagers;
import de.bg.hitbox.listener.onInventoryClick;
import de.bg.hitbox.listener.onJoinListener;
import de.bg.hitbox.listener.onSpawnSelection;
import de.bg.hitbox.listener.removeDrops;
import de.bg.hitbox.listener.useItemsSaver;
import de.bg.hitbox.types.Round;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	/**
	 * Set at the start of onEnable; getIntance returns null until the plugin has been enabled.
	 */
	private static main m;
	public String prefix = "§b§l[HitBox] ";

	@Override
	public void onEnable() {
		// Assigned first so that code run later during onEnable can already reach the instance
		// through getIntance.
		m = this;

		// Both names must be declared as commands in plugin.yml, otherwise getCommand returns
		// null.
		getCommand("hitbox").setExecutor(new hitbox());
		getCommand("quit").setExecutor(new quit());
		Bukkit.getConsoleSender().sendMessage(prefix + "§aLoaded Commands...");

		// load config
		File configFile = new File(getDataFolder() , "config.yml");
		config cfg = new config();
		// config.yml is generated only when missing, so an existing file with edited values is
		// kept.
		if(!configFile.exists()) {
			cfg.create();
		}
		Bukkit.getConsoleSender().sendMessage(prefix + "§aSetting up Damage Hashmap");
		
		File fde = new File(getDataFolder() , "de.yml");
		if(!fde.exists()) {
			// Each language file is written out through utils.streamtofile only when no copy
			// exists in the data folder, so local edits survive restarts.
			utils.streamtofile(getResource("de.yml"), "de.yml");
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLoaded Resources (de.yml) from JAR");
		}
		File fen = new File(getDataFolder() , "en.yml");
		if(!fen.exists()) {
			utils.streamtofile(getResource("en.yml"), "en.yml");
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLoaded Resources (en.yml) from JAR");
		}
		Bukkit.getConsoleSender().sendMessage(prefix + "§aSetting up Damage Hashmap");
		
		File fgr = new File(getDataFolder() , "gr.yml");
		if(!fgr.exists()) {
			utils.streamtofile(getResource("gr.yml"), "gr.yml");
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLoaded Resources (gr.yml) from JAR");
		}
		
		// Runs only after config.yml and the three language files have been checked and, if
		// needed, written.
		cfg.load();

		// Registered again on every enable; Bukkit drops a plugin's listeners when it is disabled,
		// so a reload does not leave duplicates.
		Bukkit.getPluginManager().registerEvents(new DoubleJump(), this);
		Bukkit.getPluginManager().registerEvents(new HitEvent(), this);
		Bukkit.getPluginManager().registerEvents(new ExplodeListener(), this);
		Bukkit.getPluginManager().registerEvents(new QuitListener(), this);
		Bukkit.getPluginManager().registerEvents(new ItemProtection(), this);
		Bukkit.getPluginManager().registerEvents(new removeDrops(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerWinListener(), this);
		Bukkit.getPluginManager().registerEvents(new DamageListener(), this);
		Bukkit.getPluginManager().registerEvents(new onJoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new Raketenwerfer(), this);
		Bukkit.getPluginManager().registerEvents(new FeuerBlume(), this);
		Bukkit.getPluginManager().registerEvents(new Swords(), this);
		Bukkit.getPluginManager().registerEvents(new HE_Granate(), this);
		Bukkit.getPluginManager().registerEvents(new impactGranate(), this);
		Bukkit.getPluginManager().registerEvents(new SplitterGranate(), this);
		Bukkit.getPluginManager().registerEvents(new Food(), this);
		Bukkit.getPluginManager().registerEvents(new Speed(), this);
		Bukkit.getPluginManager().registerEvents(new Swarm(), this);
		Bukkit.getPluginManager().registerEvents(new Stealth(), this);
		Bukkit.getPluginManager().registerEvents(new JetPack(), this);
		Bukkit.getPluginManager().registerEvents(new Cloud(), this);
		Bukkit.getPluginManager().registerEvents(new Super_Jump(), this);
		Bukkit.getPluginManager().registerEvents(new Thunder(), this);
		Bukkit.getPluginManager().registerEvents(new onInteractWithVillagers(), this);
		Bukkit.getPluginManager().registerEvents(new onInventoryClick(), this);
		Bukkit.getPluginManager().registerEvents(new onClickSign(), this);
		Bukkit.getPluginManager().registerEvents(new onSpawnSelection(), this);
		Bukkit.getPluginManager().registerEvents(new SettingsSignProtection(), this);
		Bukkit.getPluginManager().registerEvents(new LobbyVillagerProtection(), this);
		Bukkit.getPluginManager().registerEvents(new FoodProtection(), this);
		Bukkit.getPluginManager().registerEvents(new useItemsSaver(), this);
		
		Bukkit.getConsoleSender().sendMessage(prefix + "§aRegistered Events");

		// Fills the map collection that onDisable clears again.
		mapHandler.loadMaps();
		Bukkit.getConsoleSender().sendMessage(prefix + "§aLoaded Map Config");

		// Players already online, for example after the reload command, start with a damage value
		// of 0.0, and existing entries are left unchanged.
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (!HitEvent.damage.containsKey(p)) {
				HitEvent.damage.put(p, 0.0);
			}
		}

		
		File f = new File(getDataFolder() ,"haus.schematic");
		if(!f.exists()) {
			utils.streamtofile(getResource("haus.schematic"), "haus.schematic");
			Bukkit.getConsoleSender().sendMessage(prefix + "§aLoaded Resources (haus.schematic) from JAR");
		
		}
		
		Bukkit.getConsoleSender().sendMessage(prefix + "§aHitbox enabled!");
	}

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "§cHitbox disabled!");
		// Rounds are quit, with the flag true, before the collections are cleared, because
		// getRound still needs the round data to find each player's round.
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (RoundHandler.playerInRound(p)) {
				Round r = RoundHandler.getRound(p);
				r.quit_round(p, true);
			}
		}
		// Emptying these static collections leaves nothing of the old session behind when onEnable
		// runs again.
		RoundHandler.getRounds().clear();
		RoundHandler.roundSchedulers.clear();
		mapHandler.getMaps().clear();

	}

	

	/**
	 * Returns the instance stored by onEnable; reload uses it to disable and enable the plugin.
	 */
	public static main getIntance() {
		return m;
	}

}
