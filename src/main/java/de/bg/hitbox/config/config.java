/*
 * Holds the game's tunable numbers and its message texts as static fields with built-in defaults,
 * and keeps them in step with YAML files in the plugin's data folder. create() registers the
 * numeric and match settings as defaults in the plugin config and saves it. load() reads those
 * values back through the static setters and then calls loadLanguage for the configured code.
 * loadLanguage reads <code>.yml and, for each message key, either takes the file's text or, when
 * the key is missing, writes the current text back into that file through loadLanguage_addparam.
 * The String getters turn & into § on every read, so the stored text keeps its & form.
 */
package de.bg.hitbox.config;

import de.bg.hitbox.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * 
 * In this File are all Settings & Languagestuff-Handles
 *
 */

public class config {
	
	/**
	 * Double-jump tuning, backed by the physic.double_jump.* keys. These initial values are the
	 * defaults that create() registers, and load() overwrites them with whatever the config holds.
	 */
	private static Long DOUBLE_JUMP_COOLDOWN = 80L;
	private static double DOUBLE_JUMP_HEIGHT = 0.5;
	private static double DOUBLE_JUMP_MULTI = 1.25;
	
	/**
	 * Backed by physic.damage.div. load() reads it as a double and narrows it to float, so values
	 * beyond float precision are rounded.
	 */
	private static float DAMAGE_DIV = 2.5f;
	
	/**
	 * Match settings under the match.* keys. The values here are only the defaults until load()
	 * runs.
	 */
	private static int ROUND_WARMUP = 15;
	/**
	 * Boxed Long, but load() assigns it from cfg.getLong, a primitive that is autoboxed, so
	 * loading never makes it null.
	 */
	private static Long ROUND_TIME = 12000L;
	private static Long ROUND_START_TITLE_TIME = 300L;
	private static double ROUND_PLAYER_HEALTH = 3;
	private static boolean ROUND_ENDS_FREEZEPLAYER = true;
	
	/**
	 * Chooses which <code>.yml file loadLanguage opens. If load() leaves this null, no language
	 * file is read and all message fields keep their built-in text.
	 */
	private static String LANGUAGE_CODE = "en";
	
	private static int ROUND_MAX_PLAYERS = 5;
	
	/**
	 * Backed by match.start_subtitleText in the main config rather than a language file. Its
	 * getter converts each & in it, not only those in front of a color character.
	 */
	private static String SubTitleText = "&aby PlayerOne & PlayerTwo";
	
	private static Long ITEM_STEALTH_TIME = 200L;
	
	private static Long ITEM_JETPACK_TIME = 160L;
	
	/**
	 * Default message texts start here. loadLanguage replaces each one whose key exists in the
	 * language file. When a key is absent, the value held at that moment is written into the file
	 * instead, so these literals seed a new or incomplete language file.
	 */
	private static String INVITE_syntax = "&cusage: /invite <Player>";
	private static String INVITE_ERROR_01 = "&cYou are not in a Round!";
	private static String INVITE_ERROR_02 = "&cThe selected Player is not online!";
	private static String INVITE_ERROR_03 = "&cThe selected Player is already in a Round!";
	private static String INVITE_MESS_01 = "&aThe Player was added!";
	private static String INVITE_Mess_02 = "&aYou were moved into an Lobby.";
	
	private static String CreateMapsyntax = "&c/createMap <Mapname> <schematic> <Builder>";
	private static String CreateMap_MAPNOTEXISTS = "&cThis Schematic File does not exist !";
	private static String CreateMap_MAPEXISTS = "&cThis Map is already existing!";
	private static String CreateMap_NOMAP = "&cThis is't a Map!";
	
	private static String Lobby_USING = "&cYou are already in a Round!";
	private static String QUIT_NOROUND = "&cYou are not in a Round!";
	private static String QUIT_SUCCESS = "&aYou have left the Round!";
	
	private static String SETINMAPSPAWN_INFO_01 = "&aRight click to set the Spawn Postions!";
	private static String SETINMAPSPAWN_INFO_02 = "&cLeft click to quit the marking menu!";
	
	private static String ROUNDHANDLER_COUNTDOWN_PREFIX= "Seconds";
	
	/**
	 * These two defaults already carry § markers. The getter's & replacement leaves them
	 * unchanged, while a language file can still supply either form.
	 */
	private static String ROUND_SPECTATE_ERROR01 = "§cError the Round must be started and you must be dead!";
	private static String ROUND_SPECTATE_SUCCESS = "§aYou can Spectate the Match now!";

	private static String STATS_ERROR_01 = "&cThe selected player isn't online!";
	/**
	 * The %player% and %val% tokens below are kept literally. The getters only swap & for §, so
	 * filling in the placeholders happens wherever the text is used.
	 */
	private static String STATS_HEADER = "&d=========== Stats of &a%player% &d===========";
	private static String STATS_KILLS = "Kills : %val%";
	private static String STATS_DEATHS = "Deaths : %val%";
	private static String STATS_ROUNDS = "Rounds : %val%";
	private static String STATS_QUITS = "Quits : %val%";
	private static String STATS_WINS = "Wins : %val%";
	private static String STATS_LOSSES = "Losses : %val%";
	private static String STATS_FOOTER = "&d====================================================";
	
	private static String HE_NADE_NAME = "&cHE-Grenade";
	private static String S_NADE_NAME = "&cClustergrenade";
	private static String I_NADE = "&cImpact Grenade";
	private static String FEUER_BLUME = "&cFire Flower";
	private static String RAKETENWERFER = "&b&lRoketlauncher";
	private static String CLOUD_START_USING = "&aThis was very good to use!";
	private static String CLOUND_STOP_USING = "&aThe magic cloud is fadieng!";
	private static String CLOUND_NAME = "&aMagic Cloud";
	/**
	 * Contains a %time% token that the getter leaves untouched.
	 */
	private static String ITEM_JETPACK_START_USING = "&aYou can use the Jetpack %time% sconds from now on!";
	private static String ITEM_JETPACK_STOP_USING = "&cYou have no fuel left!";
	private static String ITEM_STEALTH_START_USING = "&aYou are now %time% seconds invisible , use it wise!";
	private static String ITEM_STEALTH_STOP_USING = "&cYou are now visible again!";
	
	private static String LEBEN_NAME = "&aLives";
	private static String SCHADEN_NAME = "&c: Damage";
	private static String ROUND_ERROR_MIN_PLAYERS = "&cTwo Players are required for starting the game!";
	private static String ROUND_ALLREADY_STARTED = "&cThe Round is currently running!";
	
	private static String LOBBY_CHOOSE_LOBBY = "&cSelect your HitBox lobby.";
	private static String LOBBY_YOU_GOT_ADDED = "&aYou were added!";
	
	private static String SPAWNSELECTION_CREATED = "&aYou have created an HitBox-Spawn!";
	private static String SPAWNSELECTION_ENDED = "&aThe Selection were cancelled!";
	
	
	private static String ONWIN = "&aYou are the Winnern";
	private static String YOULOOSE = "&cYou have lost :0";
	private static String OTHERWON = "&c%player% wins!";
	
	private static String SYNTAX_QUIT = "&c/quit to leave the current Round";
	
	
	/**
	 * Status texts used for the lobby state. They are loaded from command.lobby.status_started and
	 * command.lobby.status_waiting.
	 */
	private static String ROUND_STARTED = "&crunning";
	private static String ROUND_WAITING = "&awaiting";
	private static String ROUND_PLAYER_LEFT = "%player% has left the game!";
	private static String ROUND_ENDS_MESS = "The Round is over!";
	private static String ROUND_ENDS_TIMEOUT = "Time is up!";
    private static String ROUND_STARTS_MESS = "&aRound started!";
    private static String ROUND_PLAYER_LOOSES = "%player% is out.";


	
	//File-Stuff
	public static String BASEPATH = main.getIntance().getDataFolder().toString();
	/**
	 * A relative path, so it resolves against the process working directory, not against BASEPATH.
	 */
	public static String WORLDEDIT_PATH = "plugins//WorldEdit//schematics//";
	
	
	/**
	 * Public and read directly. No getter applies the & to § conversion to it, so callers see the
	 * raw & form.
	 */
	public static String PREFIX = "&a[&cHitBox&a]&f";
	
	
	
	
	
	/**
	 * Registers defaults for language code, match, physics and item settings in the plugin config
	 * and saves it. Message texts are not registered here; they live in the per-language files
	 * handled by loadLanguage. Call this before load() so that missing keys fall back to these
	 * defaults.
	 */
	public void create(){
		FileConfiguration cfg = main.getIntance().getConfig();
		// The header is written at the top of config.yml when it is saved.
		cfg.options().header("Config of 'HitBox'");
		// addDefault only fills the defaults section. Values the user has already set in the file
		// take precedence when read.
		cfg.addDefault("main.language.code", LANGUAGE_CODE);
		cfg.addDefault("match.warmup", ROUND_WARMUP);
		cfg.addDefault("match.round_time", ROUND_TIME);
		cfg.addDefault("match.start_title_time", ROUND_START_TITLE_TIME);
		cfg.addDefault("match.start_subtitleText", SubTitleText);
		cfg.addDefault("match.player_health", ROUND_PLAYER_HEALTH);
		cfg.addDefault("match.max_players", ROUND_MAX_PLAYERS);
		cfg.addDefault("match.on_dead_freezeplayer", ROUND_ENDS_FREEZEPLAYER);
		cfg.addDefault("physic.double_jump.cooldown", DOUBLE_JUMP_COOLDOWN);
		cfg.addDefault("physic.double_jump.height", DOUBLE_JUMP_HEIGHT);
		cfg.addDefault("physic.double_jump.multi", DOUBLE_JUMP_MULTI);
		cfg.addDefault("physic.damage.div", DAMAGE_DIV);
		cfg.addDefault("item.stealth.time", ITEM_STEALTH_TIME);
		cfg.addDefault("item.jetpack.time", ITEM_JETPACK_TIME);
		// With copyDefaults on, saving copies each registered default into the file where that key
		// is absent and keeps existing entries as they are, so a fresh install gets a complete
		// config.
		cfg.options().copyDefaults(true);
		// Writes the merged config to disk. After this call the file holds every key that load()
		// reads.
		main.getIntance().saveConfig();	
	}
	
	
	/**
	 * Copies each setting from the plugin config into the static fields, then loads the language
	 * file named by the resulting code. Bukkit's typed getters fall back to the defaults
	 * registered by create(). Without those defaults, an absent numeric key reads as 0, a boolean
	 * as false and a string as null.
	 */
	public void load(){
		FileConfiguration cfg = main.getIntance().getConfig();
		// If this yields null, the loadLanguage call at the end returns at once.
		config.setLANGUAGE_CODE(cfg.getString("main.language.code"));
		config.setDOUBLE_JUMP_COOLDOWN(cfg.getLong("physic.double_jump.cooldown"));
		config.setDOUBLE_JUMP_HEIGHT(cfg.getDouble("physic.double_jump.height"));
		config.setDOUBLE_JUMP_MULTI(cfg.getDouble("physic.double_jump.multi"));
		// The config stores a double, which is cast down to match the float field.
		config.setDAMAGE_DIV((float) cfg.getDouble("physic.damage.div"));
		config.setROUND_WARMUP(cfg.getInt("match.warmup"));
		config.setROUND_TIME(cfg.getLong("match.round_time"));
		config.setROUND_START_TITLE_TIME(cfg.getLong("match.start_title_time"));
		// Goes through the single-argument setter, so a null here is stored as it is, with no
		// write-back.
		config.setSubTitleText(cfg.getString("match.start_subtitleText"));
		config.setROUND_PLAYER_HEALTH(cfg.getDouble("match.player_health"));
		config.setROUND_MAX_PLAYERS(cfg.getInt("match.max_players"));
		config.setROUND_ENDS_FREEZEPLAYER(cfg.getBoolean("match.on_dead_freezeplayer"));
		config.setITEM_STEALTH_TIME(cfg.getLong("item.stealth.time"));
		config.setITEM_JETPACK_TIME(cfg.getLong("item.jetpack.time"));

	

		// Runs last so that it uses the language code just read, not the built-in "en".
		loadLanguage(this.getLANGUAGE_CODE());
	}
	
	/**
	 * Writes one entry into <lang>.yml under the given path and saves the file. The file is opened
	 * fresh from disk on each call, so several calls in a row keep one another's additions. A
	 * missing file is logged and nothing is created. A save failure prints a stack trace and is
	 * otherwise ignored.
	 */
	public static void loadLanguage_addparam(String path ,Object text , String lang){
		File languageFile = new File(BASEPATH , lang + ".yml");
		// The language file is never created here. Without it, missing keys cannot be written
		// back.
		if(!languageFile.exists()){
			Bukkit.getLogger().info("ERROR - Language File '" + lang + ".yml" + "doesn't exists!"); return;}
		// Reloading on each call, rather than reusing the configuration held by loadLanguage, is
		// what lets successive writes build on one another.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(languageFile);
		
		// set replaces any value already at that path, so calling it with a non-null value
		// overwrites the entry.
		cfg.set(path, text);
		try {
			cfg.save(languageFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads <lang>.yml and passes each message key to its setter together with lang. A present key
	 * replaces the field. An absent key makes the setter write the field's current text into the
	 * file, so after one pass the file lists every key read here. A null lang or a missing file
	 * leaves all message fields unchanged.
	 */
	public void loadLanguage(String lang) {
		if(lang==null) return;
		File languageFile = new File(BASEPATH , lang + ".yml");
		// With no file, nothing is loaded or written, and the fields keep their current texts.
		if(!languageFile.exists()){
			Bukkit.getLogger().info("ERROR - Language File '" + lang + ".yml" + "doesn't exists!"); return;}
		Bukkit.getLogger().info(main.getIntance().prefix + "Loading Language File " + lang +".yml");
		// This configuration is only read from. The write-backs go through loadLanguage_addparam
		// on a separate, freshly loaded copy, so the two do not overwrite each other.
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(languageFile);

		// Each setter either adopts the file's string or, for null, appends the key. An empty
		// string counts as present and replaces the text.
		setINVITE_syntax(cfg.getString("command.invite.syntax"), lang);
		setINVITE_ERROR_01(cfg.getString("command.invite.error_01"),lang);
		setINVITE_ERROR_02(cfg.getString("command.invite.error_02"),lang);
		setINVITE_ERROR_03(cfg.getString("command.invite.error_03"),lang);
		setINVITE_MESS_01(cfg.getString("command.invite.mess_01") , lang);
		setINVITE_Mess_02(cfg.getString("command.invite.mess_02"), lang);

		setCreateMapsyntax(cfg.getString("command.createmap.syntax"), lang);
		setCreateMap_MAPEXISTS(cfg.getString("command.createmap.map_exists"), lang);
		setCreateMap_MAPNOTEXISTS(cfg.getString("command.createmap.file_not_exists"), lang);
		setCreateMap_NOMAP(cfg.getString("command.createmap.np_map"), lang);
		
		// The lobby block also covers the quit syntax and both round status texts.
		setLOBBY_CHOOSE_LOBBY(cfg.getString("command.lobby.choose"), lang);
		setLOBBY_YOU_GOT_ADDED(cfg.getString("command.lobby.got_added"), lang);
	    setLobby_USING(cfg.getString("command.lobby.error_01"), lang);
	    setROUND_WAITING(cfg.getString("command.lobby.status_waiting"), lang);
	    setROUND_STARTED(cfg.getString("command.lobby.status_started"), lang);
	    setSYNTAX_QUIT(cfg.getString("command.lobby.syntax_quit"), lang);
		
		setSPAWNSELECTION_CREATED(cfg.getString("command.spawnselection.created"), lang);
		setSPAWNSELECTION_ENDED(cfg.getString("command.spawnselection.ended"), lang);
		
		setQUIT_NOROUND(cfg.getString("command.quit.not_in_a_round"), lang);
		setQUIT_SUCCESS(cfg.getString("command.quit.success"), lang);
		
		setSETINMAPSPAWN_INFO_01(cfg.getString("command.setinmapspawn.mess_01"), lang);
		setSETINMAPSPAWN_INFO_02(cfg.getString("command.setinmapspawn.mess_02"), lang);
		
		// These three keys sit under settings.* rather than command.* or round.*.
		setROUNDHANDLER_COUNTDOWN_PREFIX(cfg.getString("settings.time_prefix"), lang);
		setLEBEN_NAME(cfg.getString("settings.below_name_tag"), lang);
		setSCHADEN_NAME(cfg.getString("settings.scoreboard_lives"), lang);
		
		setONWIN(cfg.getString("settings.you_won"), lang);
		setYOULOOSE(cfg.getString("settings.you_loose"), lang);
		setOTHERWON(cfg.getString("settings.other_won"), lang);
		
		// Round messages come from the round.* keys, including the two spectate keys under
		// round.spectate.
		setROUND_ERROR_MIN_PLAYERS(cfg.getString("round.startsign.error_min_players"), lang);
		setROUND_ALLREADY_STARTED(cfg.getString("round.startsign.error_allready_started"), lang);
		setROUND_PLAYER_LEFT(cfg.getString("round.player_left"), lang);
		setROUND_ENDS_MESS(cfg.getString("round.ends_mess"), lang);
		setROUND_ENDS_TIMEOUT(cfg.getString("round.timeout"), lang);
		setROUND_STARTS_MESS(cfg.getString("round.round_starts") , lang);
		setROUND_PLAYER_LOOSES(cfg.getString("round.player_loose") , lang);
		setROUND_SPECTATE_ERROR01(cfg.getString("round.spectate.denied"), lang);
		setROUND_SPECTATE_SUCCESS(cfg.getString("round.spectate.success"), lang);
		
		
		// Item names and item usage messages come from the items.* keys, one subsection per item.
		setCLOUD_START_USING(cfg.getString("items.cloud.start_using"), lang);
		setCLOUND_STOP_USING(cfg.getString("items.cloud.stop_using"), lang);
		setCLOUND_NAME(cfg.getString("items.cloud.name"), lang);
		
		setITEM_JETPACK_START_USING(cfg.getString("items.jetpack.start_using"), lang);
	    setITEM_JETPACK_STOP_USING(cfg.getString("items.jetpack.stop_using"), lang);

		setITEM_STEALTH_START_USING(cfg.getString("items.stealth.start_using"), lang);
		setITEM_STEALTH_STOP_USING(cfg.getString("items.stealth.stop_using"), lang);
	
		setRAKETENWERFER(cfg.getString("items.rocket_launcher.name"), lang);
		setFEUER_BLUME(cfg.getString("items.flower.name"), lang);
		setI_NADE(cfg.getString("items.impact_nade.name"), lang);
		setHE_NADE_NAME(cfg.getString("items.he_nade.name"), lang);
		setS_NADE_NAME(cfg.getString("items.frag_nade.name"),lang);

		// The stats lines are read from command.stats.*. The header holds %player% and the lines
		// hold %val%.
		setSTATS_ERROR_01(cfg.getString("command.stats.error_01"), lang);
		setSTATS_HEADER(cfg.getString("command.stats.header"), lang);
		setSTATS_KILLS(cfg.getString("command.stats.kills"), lang);
		setSTATS_DEATHS(cfg.getString("command.stats.deaths"), lang);
		setSTATS_ROUNDS(cfg.getString("command.stats.rounds"), lang);
		setSTATS_QUITS(cfg.getString("command.stats.quits"), lang);
		setSTATS_WINS(cfg.getString("command.stats.wins"), lang);
		setSTATS_LOSSES(cfg.getString("command.stats.losses"), lang);
		setSTATS_FOOTER(cfg.getString("command.stats.footer"), lang);
	
	}

	/**
	 * Returns the boxed field. After load() it holds the value read from
	 * physic.double_jump.cooldown.
	 */
	public static Long getDOUBLE_JUMP_COOLDOWN() {
		return DOUBLE_JUMP_COOLDOWN;
	}

	/**
	 * Accepts any Long, including null. load() always passes the autoboxed result of cfg.getLong.
	 */
	public static void setDOUBLE_JUMP_COOLDOWN(Long dOUBLE_JUMP_COOLDOWN) {
		DOUBLE_JUMP_COOLDOWN = dOUBLE_JUMP_COOLDOWN;
	}

	public static double getDOUBLE_JUMP_MULTI() {
		return DOUBLE_JUMP_MULTI;
	}

	public static void setDOUBLE_JUMP_MULTI(double dOUBLE_JUMP_MULTI) {
		DOUBLE_JUMP_MULTI = dOUBLE_JUMP_MULTI;
	}

	public static int getROUND_WARMUP() {
		return ROUND_WARMUP;
	}
	public static void setROUND_WARMUP(int rOUND_WARMUP) {
		ROUND_WARMUP = rOUND_WARMUP;
	}
	
	public static Long getROUND_START_TITLE_TIME() {
		return ROUND_START_TITLE_TIME;
	}
	public static void setROUND_START_TITLE_TIME(Long rOUND_START_TITLE_TIME) {
		ROUND_START_TITLE_TIME = rOUND_START_TITLE_TIME;
	}

	public static double getROUND_PLAYER_HEALTH() {
		return ROUND_PLAYER_HEALTH;
	}
	public static void setROUND_PLAYER_HEALTH(double rOUND_PLAYER_HEALTH) {
		ROUND_PLAYER_HEALTH = rOUND_PLAYER_HEALTH;
	}

	/**
	 * Set from match.on_dead_freezeplayer. If that key and its default are both absent, the
	 * boolean getter yields false.
	 */
	public static boolean isROUND_ENDS_FREEZEPLAYER() {
		return ROUND_ENDS_FREEZEPLAYER;
	}
	public static void setROUND_ENDS_FREEZEPLAYER(boolean rOUND_ENDS_FREEZEPLAYER) {
		ROUND_ENDS_FREEZEPLAYER = rOUND_ENDS_FREEZEPLAYER;
	}

	/**
	 * An instance method that reads the static field. This is why load() calls it through this.
	 */
	public String getLANGUAGE_CODE() {
		return LANGUAGE_CODE;
	}
	/**
	 * Stores the code as given. A null makes loadLanguage a no-op.
	 */
	public static void setLANGUAGE_CODE(String lANGUAGE_CODE) {
		LANGUAGE_CODE = lANGUAGE_CODE;
	}

	public static int getROUND_MAX_PLAYERS() {
		return ROUND_MAX_PLAYERS;
	}

	public static void setROUND_MAX_PLAYERS(int rOUND_MAX_PLAYERS) {
		ROUND_MAX_PLAYERS = rOUND_MAX_PLAYERS;
	}

	public static double getDOUBLE_JUMP_HEIGHT() {
		return DOUBLE_JUMP_HEIGHT;
	}

	public static void setDOUBLE_JUMP_HEIGHT(double dOUBLE_JUMP_HEIGHT) {
		DOUBLE_JUMP_HEIGHT = dOUBLE_JUMP_HEIGHT;
	}

	public static Long getITEM_STEALTH_TIME() {
		return ITEM_STEALTH_TIME;
	}

	public static void setITEM_STEALTH_TIME(Long iTEM_STEALTH_TIME) {
		ITEM_STEALTH_TIME = iTEM_STEALTH_TIME;
	}

	/**
	 * Converts at read time, so the stored value keeps &. Every & is replaced, including an & that
	 * stands alone in the text.
	 */
	public static String getSubTitleText() {
		return SubTitleText.replace("&", "§");
	}

	/**
	 * Unlike the message setters, this takes no language code and writes nothing back. The
	 * argument is stored as given.
	 */
	public static void setSubTitleText(String subTitleText) {
		SubTitleText = subTitleText;
	}

	public static float getDAMAGE_DIV() {
		return DAMAGE_DIV;
	}

	public static void setDAMAGE_DIV(float dAMAGE_DIV) {
		DAMAGE_DIV = dAMAGE_DIV;
	}

	/**
	 * Example: the default "&cusage: /invite <Player>" is returned as "§cusage: /invite <Player>".
	 */
	public static String getINVITE_syntax() {
		return INVITE_syntax.replace("&", "§");
	}

	/**
	 * Shared pattern for the message setters. When the value read is null, the current field text
	 * is written to command.invite.syntax in <lang>.yml and the field is kept. Otherwise the field
	 * is replaced. The text written back is whatever the field holds at that moment, which after
	 * an earlier loadLanguage for another code may come from that other language.
	 */
	public static void setINVITE_syntax(String iNVITE_syntax ,String lang) {
		if(iNVITE_syntax==null) loadLanguage_addparam("command.invite.syntax",INVITE_syntax,lang);
		else  INVITE_syntax = iNVITE_syntax;
	}

	public static String getINVITE_ERROR_01() {
		return INVITE_ERROR_01.replace("&", "§");
	}

	/**
	 * Null writes the current text to command.invite.error_01, and any other value replaces the
	 * field.
	 */
	public static void setINVITE_ERROR_01(String iNVITE_ERROR_01 ,String lang) {
		if(iNVITE_ERROR_01==null) loadLanguage_addparam("command.invite.error_01",INVITE_ERROR_01,lang);
		else  INVITE_ERROR_01 = iNVITE_ERROR_01;
	}

	public static String getINVITE_ERROR_02() {
		return INVITE_ERROR_02.replace("&", "§");
	}

	public static void setINVITE_ERROR_02(String iNVITE_ERROR_02 , String lang) {
	    if(iNVITE_ERROR_02==null) loadLanguage_addparam("command.invite.error_02", INVITE_ERROR_02, lang);
		else  INVITE_ERROR_02 = iNVITE_ERROR_02;
	}

	public static String getINVITE_ERROR_03() {
		return INVITE_ERROR_03.replace("&", "§");
	}

	/**
	 * Same null write-back, under command.invite.error_03.
	 */
	public static void setINVITE_ERROR_03(String iNVITE_ERROR_03 , String lang) {
	    if(iNVITE_ERROR_03==null) loadLanguage_addparam("command.invite.error_03", INVITE_ERROR_03, lang);
		else INVITE_ERROR_03 = iNVITE_ERROR_03;
	}

	public static String getINVITE_MESS_01() {
		return INVITE_MESS_01.replace("&", "§");
	}

	public static void setINVITE_MESS_01(String iNVITE_MESS_01 , String lang) {
	    if(iNVITE_MESS_01==null) loadLanguage_addparam("command.invite.mess_01", INVITE_MESS_01, lang);
		else INVITE_MESS_01 = iNVITE_MESS_01;
	}

	public static String getINVITE_Mess_02() {
		return INVITE_Mess_02.replace("&", "§");
	}

	/**
	 * Null leads to a write-back under command.invite.mess_02, and the field keeps its text.
	 */
	public static void setINVITE_Mess_02(String iNVITE_Mess_02 , String lang) {
	    if(iNVITE_Mess_02==null) loadLanguage_addparam("command.invite.mess_02", INVITE_Mess_02, lang);
		else INVITE_Mess_02 = iNVITE_Mess_02;
	}

	/**
	 * Named without the get prefix, but it converts & to § like the other message getters.
	 */
	public static String CreateMapsyntax() {
		return CreateMapsyntax.replace("&", "§");
	}

	/**
	 * Null appends the current syntax text under command.createmap.syntax.
	 */
	public static void setCreateMapsyntax(String createMapsyntax , String lang) {
	    if(createMapsyntax==null) loadLanguage_addparam("command.createmap.syntax", CreateMapsyntax, lang);
		else CreateMapsyntax = createMapsyntax;
	}

	public static String CreateMap_MAPNOTEXISTS() {
		return CreateMap_MAPNOTEXISTS.replace("&", "§");
	}

	/**
	 * Its key is command.createmap.file_not_exists, which differs from the field name.
	 */
	public static void setCreateMap_MAPNOTEXISTS(String createMap_MAPNOTEXISTS , String lang) {
	    if(createMap_MAPNOTEXISTS==null) loadLanguage_addparam("command.createmap.file_not_exists", CreateMap_MAPNOTEXISTS, lang);
		else CreateMap_MAPNOTEXISTS = createMap_MAPNOTEXISTS;
	}

	public static String CreateMap_MAPEXISTS() {
		return CreateMap_MAPEXISTS.replace("&", "§");
	}

	/**
	 * Null appends the current text under command.createmap.map_exists.
	 */
	public static void setCreateMap_MAPEXISTS(String createMap_MAPEXISTS , String lang) {
	    if(createMap_MAPEXISTS==null) loadLanguage_addparam("command.createmap.map_exists", CreateMap_MAPEXISTS, lang);
		else CreateMap_MAPEXISTS = createMap_MAPEXISTS;
	}

	public static String getCreateMap_NOMAP() {
		return CreateMap_NOMAP.replace("&", "§");
	}

	public static void setCreateMap_NOMAP(String createMap_NOMAP , String lang) {
	    if(createMap_NOMAP==null) loadLanguage_addparam("command.createmap.np_map", CreateMap_NOMAP, lang);
		else CreateMap_NOMAP = createMap_NOMAP;
	}

	public static String getLobby_USING() {
		return Lobby_USING.replace("&", "§");
	}

	/**
	 * Read from command.lobby.error_01, and on null written back under that key.
	 */
	public static void setLobby_USING(String lobby_USING , String lang) {
		if(lobby_USING==null) loadLanguage_addparam("command.lobby.error_01", Lobby_USING, lang);
		else Lobby_USING = lobby_USING;
	}

	public static String getQUIT_NOROUND() {
		return QUIT_NOROUND.replace("&", "§");
	}

	/**
	 * Null appends the current text under command.quit.not_in_a_round.
	 */
	public static void setQUIT_NOROUND(String qUIT_NOROUND , String lang) {
		if(qUIT_NOROUND==null) loadLanguage_addparam("command.quit.not_in_a_round", QUIT_NOROUND, lang);
		else QUIT_NOROUND = qUIT_NOROUND;
	}

	public static String getQUIT_SUCCESS() {
		return QUIT_SUCCESS.replace("&", "§");
	}

	public static void setQUIT_SUCCESS(String qUIT_SUCCESS , String lang) {
		if(qUIT_SUCCESS==null) loadLanguage_addparam("command.quit.success", QUIT_SUCCESS, lang);
		else QUIT_SUCCESS = qUIT_SUCCESS;
	}

	public static String getSETINMAPSPAWN_INFO_01() {
		return SETINMAPSPAWN_INFO_01.replace("&", "§");
	}

	/**
	 * The two setinmapspawn texts use the keys mess_01 and mess_02 under command.setinmapspawn.
	 */
	public static void setSETINMAPSPAWN_INFO_01(String sETINMAPSPAWN_INFO_01 , String lang) {
		if(sETINMAPSPAWN_INFO_01==null) loadLanguage_addparam("command.setinmapspawn.mess_01", SETINMAPSPAWN_INFO_01, lang);
		else SETINMAPSPAWN_INFO_01 = sETINMAPSPAWN_INFO_01;
	}

	public static String getSETINMAPSPAWN_INFO_02() {
		return SETINMAPSPAWN_INFO_02.replace("&", "§");
	}

	public static void setSETINMAPSPAWN_INFO_02(String sETINMAPSPAWN_INFO_02 , String lang) {
		if(sETINMAPSPAWN_INFO_02==null) loadLanguage_addparam("command.setinmapspawn.mess_02", SETINMAPSPAWN_INFO_02, lang);
		else SETINMAPSPAWN_INFO_02 = sETINMAPSPAWN_INFO_02;
	}

	public static String getROUNDHANDLER_COUNTDOWN_PREFIX() {
		return ROUNDHANDLER_COUNTDOWN_PREFIX.replace("&", "§");
	}

	/**
	 * Backed by settings.time_prefix. Null writes the current prefix there.
	 */
	public static void setROUNDHANDLER_COUNTDOWN_PREFIX(String rOUNDHANDLER_COUNTDOWN_PREFIX , String lang) {
		if(rOUNDHANDLER_COUNTDOWN_PREFIX==null) loadLanguage_addparam("settings.time_prefix", ROUNDHANDLER_COUNTDOWN_PREFIX, lang);
		else ROUNDHANDLER_COUNTDOWN_PREFIX = rOUNDHANDLER_COUNTDOWN_PREFIX;
	}

	public static String getCLOUD_START_USING() {
		return CLOUD_START_USING.replace("&", "§");
	}

	/**
	 * Null appends the current text under items.cloud.start_using.
	 */
	public static void setCLOUD_START_USING(String cLOUD_START_USING , String lang) {
		if(cLOUD_START_USING==null)loadLanguage_addparam("items.cloud.start_using", CLOUD_START_USING, lang);
		else CLOUD_START_USING = cLOUD_START_USING;
	}

	public static String getCLOUND_STOP_USING() {
		return CLOUND_STOP_USING.replace("&", "§");
	}

	public static void setCLOUND_STOP_USING(String cLOUND_STOP_USING , String lang) {
		if(cLOUND_STOP_USING==null)loadLanguage_addparam("items.cloud.stop_using", CLOUND_STOP_USING, lang);
		else CLOUND_STOP_USING = cLOUND_STOP_USING;
	}

	public static String getITEM_JETPACK_START_USING() {
		return ITEM_JETPACK_START_USING.replace("&", "§");
	}

	/**
	 * The stored text keeps its %time% token, and null writes it back unchanged under
	 * items.jetpack.start_using.
	 */
	public static void setITEM_JETPACK_START_USING(String iTEM_JETPACK_START_USING , String lang) {
		if(iTEM_JETPACK_START_USING==null)loadLanguage_addparam("items.jetpack.start_using", ITEM_JETPACK_START_USING, lang);
		else ITEM_JETPACK_START_USING = iTEM_JETPACK_START_USING;
	}

	public static String getITEM_JETPACK_STOP_USING() {
		return ITEM_JETPACK_STOP_USING.replace("&", "§");
	}

	public static void setITEM_JETPACK_STOP_USING(String iTEM_JETPACK_STOP_USING , String lang) {
		if(iTEM_JETPACK_STOP_USING==null)loadLanguage_addparam("items.jetpack.stop_using", ITEM_JETPACK_STOP_USING, lang);
		else ITEM_JETPACK_STOP_USING = iTEM_JETPACK_STOP_USING;
	}

	public static Long getITEM_JETPACK_TIME() {
		return ITEM_JETPACK_TIME;
	}

	/**
	 * A numeric setting from item.jetpack.time in the main config, with no language handling.
	 */
	public static void setITEM_JETPACK_TIME(Long iTEM_JETPACK_TIME) {
		ITEM_JETPACK_TIME = iTEM_JETPACK_TIME;
	}

	public static String getITEM_STEALTH_START_USING() {
		return ITEM_STEALTH_START_USING.replace("&", "§");
	}

	/**
	 * Null writes the current text, including %time%, under items.stealth.start_using.
	 */
	public static void setITEM_STEALTH_START_USING(String iTEM_STEALTH_START_USING , String lang) {
		if(iTEM_STEALTH_START_USING==null)loadLanguage_addparam("items.stealth.start_using", ITEM_STEALTH_START_USING, lang);
        else ITEM_STEALTH_START_USING = iTEM_STEALTH_START_USING;
	}

	public static String getITEM_STEALTH_STOP_USING() {
		return ITEM_STEALTH_STOP_USING.replace("&", "§");
	}

	public static void setITEM_STEALTH_STOP_USING(String iTEM_STEALTH_STOP_USING , String lang) {
		if(iTEM_STEALTH_STOP_USING==null)loadLanguage_addparam("items.stealth.stop_using", ITEM_STEALTH_STOP_USING, lang);
		else ITEM_STEALTH_STOP_USING = iTEM_STEALTH_STOP_USING;
	}


	public static String getLEBEN_NAME() {
		return LEBEN_NAME.replace("&", "§");
	}


	/**
	 * Backed by settings.below_name_tag. Null writes the current text back there.
	 */
	public static void setLEBEN_NAME(String lEBEN_NAME , String lang) {
		if(lEBEN_NAME==null)loadLanguage_addparam("settings.below_name_tag", LEBEN_NAME, lang);
		else LEBEN_NAME = lEBEN_NAME;
	}

    public static String getSCHADEN_NAME() {
		return SCHADEN_NAME.replace("&", "§");
	}

	/**
	 * Its key is settings.scoreboard_lives, and on null the current text is written there.
	 */
	public static void setSCHADEN_NAME(String sCHADEN_NAME , String lang) {
		if(sCHADEN_NAME==null)loadLanguage_addparam("settings.scoreboard_lives", SCHADEN_NAME, lang);
		else SCHADEN_NAME = sCHADEN_NAME;
	}

	public static String getROUND_ERROR_MIN_PLAYERS() {
		return ROUND_ERROR_MIN_PLAYERS.replace("&", "§");
	}

	/**
	 * Null appends the current text under round.startsign.error_min_players.
	 */
	public static void setROUND_ERROR_MIN_PLAYERS(String rOUND_ERROR_MIN_PLAYERS , String lang) {
		if(rOUND_ERROR_MIN_PLAYERS==null)loadLanguage_addparam("round.startsign.error_min_players", ROUND_ERROR_MIN_PLAYERS, lang);
		else ROUND_ERROR_MIN_PLAYERS = rOUND_ERROR_MIN_PLAYERS;
	}

	public static String getROUND_ALLREADY_STARTED() {
		return ROUND_ALLREADY_STARTED.replace("&", "§");
	}

	public static void setROUND_ALLREADY_STARTED(String rOUND_ALLREADY_STARTED , String lang) {
		if(rOUND_ALLREADY_STARTED==null)loadLanguage_addparam("round.startsign.error_allready_started", ROUND_ALLREADY_STARTED, lang);
		else ROUND_ALLREADY_STARTED = rOUND_ALLREADY_STARTED;
	}

	public static String getLOBBY_CHOOSE_LOBBY() {
		return LOBBY_CHOOSE_LOBBY.replace("&", "§");
	}

	/**
	 * Null appends the current text under command.lobby.choose.
	 */
	public static void setLOBBY_CHOOSE_LOBBY(String lOBBY_CHOOSE_LOBBY , String lang) {
		if(lOBBY_CHOOSE_LOBBY==null)loadLanguage_addparam("command.lobby.choose", LOBBY_CHOOSE_LOBBY, lang);
		else LOBBY_CHOOSE_LOBBY = lOBBY_CHOOSE_LOBBY;
	}

	public static String getLOBBY_YOU_GOT_ADDED() {
		return LOBBY_YOU_GOT_ADDED.replace("&", "§");
	}

	public static void setLOBBY_YOU_GOT_ADDED(String lOBBY_YOU_GOT_ADDED , String lang) {
		if(lOBBY_YOU_GOT_ADDED ==null)loadLanguage_addparam("command.lobby.got_added", LOBBY_YOU_GOT_ADDED, lang);
		else LOBBY_YOU_GOT_ADDED = lOBBY_YOU_GOT_ADDED;
	}

	public static String getSPAWNSELECTION_CREATED() {
		return SPAWNSELECTION_CREATED.replace("&", "§");
	}

	/**
	 * Null appends the current text under command.spawnselection.created.
	 */
	public static void setSPAWNSELECTION_CREATED(String sPAWNSELECTION_CREATED , String lang) {
		if(sPAWNSELECTION_CREATED ==null)loadLanguage_addparam("command.spawnselection.created", SPAWNSELECTION_CREATED, lang);
		else SPAWNSELECTION_CREATED = sPAWNSELECTION_CREATED;
	}

	public static String getSPAWNSELECTION_ENDED() {
		return SPAWNSELECTION_ENDED.replace("&", "§");
	}

	public static void setSPAWNSELECTION_ENDED(String sPAWNSELECTION_ENDED  , String lang) {
		if(sPAWNSELECTION_ENDED ==null)loadLanguage_addparam("command.spawnselection.ended", SPAWNSELECTION_ENDED, lang);
	    else SPAWNSELECTION_ENDED = sPAWNSELECTION_ENDED;
	}

	public static String getYOULOOSE() {
		return YOULOOSE.replace("&", "§");
	}

	/**
	 * Backed by settings.you_loose, and on null written back there.
	 */
	public static void setYOULOOSE(String yOULOOSE , String lang) {
		if(yOULOOSE ==null)loadLanguage_addparam("settings.you_loose", YOULOOSE, lang);
	    else YOULOOSE = yOULOOSE;
	}

	public static String getONWIN() {
		return ONWIN.replace("&", "§");
	}

	/**
	 * Backed by settings.you_won, and on null written back there.
	 */
	public static void setONWIN(String oNWIN, String lang) {
		if(oNWIN ==null)loadLanguage_addparam("settings.you_won", ONWIN, lang);
        else ONWIN = oNWIN;
	}

	public static String getSYNTAX_QUIT() {
		return SYNTAX_QUIT.replace("&", "§");
	}

	/**
	 * The quit syntax is stored under the lobby section, at command.lobby.syntax_quit.
	 */
	public static void setSYNTAX_QUIT(String sYNTAX_QUIT , String lang) {
		if(sYNTAX_QUIT ==null)loadLanguage_addparam("command.lobby.syntax_quit", SYNTAX_QUIT, lang);
		else SYNTAX_QUIT = sYNTAX_QUIT;
	}

	public static String getROUND_STARTED() {
		return ROUND_STARTED.replace("&", "§");
	}

	/**
	 * The running status text comes from command.lobby.status_started.
	 */
	public static void setROUND_STARTED(String rOUND_STARTED , String lang) {
		if(rOUND_STARTED ==null)loadLanguage_addparam("command.lobby.status_started", ROUND_STARTED, lang);
		else ROUND_STARTED = rOUND_STARTED;
	}

	public static String getROUND_WAITING() {
		return ROUND_WAITING.replace("&", "§");
	}

	/**
	 * The waiting status text comes from command.lobby.status_waiting.
	 */
	public static void setROUND_WAITING(String rOUND_WAITING , String lang) {
		if(rOUND_WAITING ==null)loadLanguage_addparam("command.lobby.status_waiting", ROUND_WAITING, lang);
		else ROUND_WAITING = rOUND_WAITING;
	}

	public static String getROUND_PLAYER_LEFT() {
		return ROUND_PLAYER_LEFT.replace("&", "§");
	}

	/**
	 * The %player% token is stored as it is. Null writes the text back under round.player_left.
	 */
	public static void setROUND_PLAYER_LEFT(String rOUND_PLAYER_LEFT  , String lang) {
		if(rOUND_PLAYER_LEFT ==null)loadLanguage_addparam("round.player_left", ROUND_PLAYER_LEFT, lang);
		else ROUND_PLAYER_LEFT = rOUND_PLAYER_LEFT;
	}

	public static String getROUND_ENDS_MESS() {
		return ROUND_ENDS_MESS.replace("&", "§");
	}

	public static void setROUND_ENDS_MESS(String rOUND_ENDS_MESS  , String lang) {
		if(rOUND_ENDS_MESS ==null)loadLanguage_addparam("round.ends_mess", ROUND_ENDS_MESS, lang);
		else ROUND_ENDS_MESS = rOUND_ENDS_MESS;
	}

	public static String getROUND_ENDS_TIMEOUT() {
		return ROUND_ENDS_TIMEOUT.replace("&", "§");
	}

	/**
	 * Null appends the current text under round.timeout.
	 */
	public static void setROUND_ENDS_TIMEOUT(String rOUND_ENDS_TIMEOUT  , String lang) {
		if(rOUND_ENDS_TIMEOUT ==null)loadLanguage_addparam("round.timeout", ROUND_ENDS_TIMEOUT, lang);
		else  ROUND_ENDS_TIMEOUT = rOUND_ENDS_TIMEOUT;
	}

	
	public static Long getROUND_TIME() {
		return ROUND_TIME;
	}

	/**
	 * A numeric setting from match.round_time, assigned directly by load().
	 */
	public static void setROUND_TIME(Long rOUND_TIME) {
		ROUND_TIME = rOUND_TIME;
	}

	public static String getROUND_STARTS_MESS(){
		return ROUND_STARTS_MESS.replace("&", "§");
	}
	
	/**
	 * Null appends the current text under round.round_starts.
	 */
	public static void setROUND_STARTS_MESS(String newName , String lang){
		if(newName ==null)loadLanguage_addparam("round.round_starts", ROUND_STARTS_MESS, lang);
		else ROUND_STARTS_MESS = newName;
	}

	public static String getROUND_PLAYER_LOOSES(){
		return ROUND_PLAYER_LOOSES.replace("&", "§");
	}
	
	/**
	 * Null appends the current text under round.player_loose, keeping its %player% token.
	 */
	public static void setROUND_PLAYER_LOOSES(String newName , String lang){
		if(newName ==null)loadLanguage_addparam("round.player_loose", ROUND_PLAYER_LOOSES, lang);
		else ROUND_PLAYER_LOOSES = newName;
	}

	public static String getOTHERWON() {
		return OTHERWON.replace("&", "§");
	}

	/**
	 * Backed by settings.other_won, and on null written back with %player% intact.
	 */
	public static void setOTHERWON(String oTHERWON  , String lang) {
		if(oTHERWON ==null)loadLanguage_addparam("settings.other_won", OTHERWON, lang);
		else OTHERWON = oTHERWON;
	}

	public static String getCLOUND_NAME() {
		return CLOUND_NAME.replace("&", "§");
	}

	/**
	 * Null appends the current text under items.cloud.name.
	 */
	public static void setCLOUND_NAME(String cLOUND_NAME  , String lang) {
		if(cLOUND_NAME ==null)loadLanguage_addparam("items.cloud.name", CLOUND_NAME, lang);
		else CLOUND_NAME = cLOUND_NAME;
	}

	public static String getHE_NADE_NAME() {
		return HE_NADE_NAME.replace("&", "§");
	}

	public static void setHE_NADE_NAME(String hE_NADE_NAME  , String lang) {
        if(hE_NADE_NAME ==null)loadLanguage_addparam("items.he_nade.name", HE_NADE_NAME, lang);
	     else HE_NADE_NAME = hE_NADE_NAME;
	}

	public static String getS_NADE_NAME() {
		return S_NADE_NAME.replace("&", "§");
	}

	/**
	 * Its key is items.frag_nade.name, and on null the current text is written there.
	 */
	public static void setS_NADE_NAME(String s_NADE_NAME  , String lang) {
		if(s_NADE_NAME ==null)loadLanguage_addparam("items.frag_nade.name", S_NADE_NAME, lang);
		else S_NADE_NAME = s_NADE_NAME;
	}

	public static String getI_NADE() {
		return I_NADE.replace("&", "§");
	}

	/**
	 * Null appends the current text under items.impact_nade.name.
	 */
	public static void setI_NADE(String i_NADE  , String lang) {
		if(i_NADE ==null)loadLanguage_addparam("items.impact_nade.name", I_NADE, lang);
		else I_NADE = i_NADE;
	}

	public static String getFEUER_BLUME() {
		return FEUER_BLUME.replace("&", "§");
	}

	/**
	 * Null appends the current text under items.flower.name.
	 */
	public static void setFEUER_BLUME(String fEUER_BLUME  , String lang) {
		if(fEUER_BLUME ==null)loadLanguage_addparam("items.flower.name", FEUER_BLUME, lang);
		else FEUER_BLUME = fEUER_BLUME;
	}

	public static String getRAKETENWERFER() {
		return RAKETENWERFER.replace("&", "§");
	}

	/**
	 * Null appends the current text under items.rocket_launcher.name.
	 */
	public static void setRAKETENWERFER(String rAKETENWERFER  , String lang) {
		if(rAKETENWERFER ==null)loadLanguage_addparam("items.rocket_launcher.name", RAKETENWERFER, lang);
		else RAKETENWERFER = rAKETENWERFER;
	}

	public static String getROUND_SPECTATE_ERROR01() {
		return ROUND_SPECTATE_ERROR01.replace("&", "§");
	}

	/**
	 * Null writes the current text, which by default uses § markers, under round.spectate.denied.
	 */
	public static void setROUND_SPECTATE_ERROR01(String rOUND_SPECTATE_ERROR01  , String lang) {
		if(rOUND_SPECTATE_ERROR01 ==null)loadLanguage_addparam("round.spectate.denied", ROUND_SPECTATE_ERROR01, lang);
		else ROUND_SPECTATE_ERROR01 = rOUND_SPECTATE_ERROR01;
	}

	public static String getROUND_SPECTATE_SUCCESS() {
		return ROUND_SPECTATE_SUCCESS.replace("&", "§");
	}

	/**
	 * Null writes the current text under round.spectate.success.
	 */
	public static void setROUND_SPECTATE_SUCCESS(String rOUND_SPECTATE_SUCCESS  , String lang) {
		if(rOUND_SPECTATE_SUCCESS ==null)loadLanguage_addparam("round.spectate.success", ROUND_SPECTATE_SUCCESS, lang);
		else ROUND_SPECTATE_SUCCESS = rOUND_SPECTATE_SUCCESS;
	}

	public static String getSTATS_ERROR_01() {
		return STATS_ERROR_01.replace("&", "§");
	}

	/**
	 * Null appends the current text under command.stats.error_01.
	 */
	public static void setSTATS_ERROR_01(String sTATS_ERROR_01  , String lang) {
		if(sTATS_ERROR_01 ==null)loadLanguage_addparam("command.stats.error_01", STATS_ERROR_01, lang);
		else STATS_ERROR_01 = sTATS_ERROR_01;
	}

	public static String getSTATS_HEADER() {
		return STATS_HEADER.replace("&", "§");
	}

	/**
	 * Null writes the header, with %player% intact, under command.stats.header.
	 */
	public static void setSTATS_HEADER(String sTATS_HEADER  , String lang) {
		if(sTATS_HEADER ==null)loadLanguage_addparam("command.stats.header", STATS_HEADER, lang);
		else STATS_HEADER = sTATS_HEADER;
	}

	public static String getSTATS_KILLS() {
		return STATS_KILLS.replace("&", "§");
	}

	/**
	 * Each stats line setter follows the same pattern. Null writes the current line with %val% to
	 * its command.stats.* key.
	 */
	public static void setSTATS_KILLS(String sTATS_KILLS  , String lang) {
		if(sTATS_KILLS == null) loadLanguage_addparam("command.stats.kills", STATS_KILLS, lang);
		else STATS_KILLS = sTATS_KILLS;
	}

	public static String getSTATS_DEATHS() {
		return STATS_DEATHS.replace("&", "§");
	}

	public static void setSTATS_DEATHS(String sTATS_DEATHS  , String lang) {
		if(sTATS_DEATHS == null) loadLanguage_addparam("command.stats.deaths", STATS_DEATHS, lang);
		else STATS_DEATHS = sTATS_DEATHS;
	}

	public static String getSTATS_ROUNDS() {
		return STATS_ROUNDS.replace("&", "§");
	}

	/**
	 * Null appends the current line under command.stats.rounds.
	 */
	public static void setSTATS_ROUNDS(String sTATS_ROUNDS , String lang) {
		if(sTATS_ROUNDS  == null)loadLanguage_addparam("command.stats.rounds", STATS_ROUNDS, lang);
		else STATS_ROUNDS = sTATS_ROUNDS;
	}

	public static String getSTATS_QUITS() {
		return STATS_QUITS.replace("&", "§");
	}

	public static void setSTATS_QUITS(String sTATS_QUITS  , String lang) {
		if(sTATS_QUITS  == null)loadLanguage_addparam("command.stats.quits", STATS_QUITS, lang);
		else STATS_QUITS = sTATS_QUITS;
	}

	public static String getSTATS_WINS() {
		return STATS_WINS.replace("&", "§");
	}

	/**
	 * Null appends the current line under command.stats.wins.
	 */
	public static void setSTATS_WINS(String sTATS_WINS  , String lang) {
		if(sTATS_WINS  == null)loadLanguage_addparam("command.stats.wins", STATS_WINS, lang);
		else STATS_WINS = sTATS_WINS;
	}

	public static String getSTATS_LOSSES() {
		return STATS_LOSSES.replace("&", "§");
	}

	public static void setSTATS_LOSSES(String sTATS_LOSSES  , String lang) {
		if(sTATS_LOSSES  == null)loadLanguage_addparam("command.stats.losses", STATS_LOSSES, lang);
		else STATS_LOSSES = sTATS_LOSSES;
	}

	public static String getSTATS_FOOTER() {
		return STATS_FOOTER.replace("&", "§");
	}

	/**
	 * Last key written by loadLanguage. On a file missing every key, this is the final of the many
	 * single-entry saves made in one pass.
	 */
	public static void setSTATS_FOOTER(String sTATS_FOOTER  , String lang) {
		if(sTATS_FOOTER  == null)loadLanguage_addparam("command.stats.footer", STATS_FOOTER, lang);
		else STATS_FOOTER = sTATS_FOOTER;
	}
	
	
}
