package de.bg.hitbox.lobbysystem;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.listener.ExplodeListener;
import de.bg.hitbox.main;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.types.map;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Drops a random item at a round's spawn point every Timer ticks while that round is running.
 */
public class randomItemSpawner {

	/**
	 * These lists are shared by all instances. Each constructor clears and refills them, so a new
	 * spawner resets the pool every existing spawner draws from.
	 */
	public static ArrayList<ItemStack> schwerter = new ArrayList<ItemStack>();
	public static ArrayList<ItemStack> spezial = new ArrayList<ItemStack>();
	public static ArrayList<ItemStack> spreng = new ArrayList<ItemStack>();
	public static ArrayList<ItemStack> support = new ArrayList<ItemStack>();
	
	/**
	 * Indexed by the class ID drawn in spawnItem: 0 spezial, 1 support, 2 spreng, 3 schwerter.
	 */
	public static List<ArrayList<ItemStack>> itemList = new ArrayList<ArrayList<ItemStack>>();
	
	private map Map = null;
	private main plugin = null;
	/**
	 * Delay in server ticks; 160 is 8 seconds at the standard 20 ticks per second.
	 */
	private Long Timer = 160L;
	
	/**
	 * Each one-shot delayed task schedules the next. The chain ends on the first run that finds
	 * the round not started, so it must be called again for a later round.
	 */
	public void startScheduler() {
		this.getPlugin().getServer().getScheduler().scheduleSyncDelayedTask(this.getPlugin(), new Runnable() {	
			
			@Override
			public void run() {
				Round r = RoundHandler.getRound(getMap());
				if (r.isStated()) {		
					spawnItems(Bukkit.getWorld(getMap().getWorld()));
					startScheduler();
				}
			}
		}, Timer);
	}
	
	/**
	 * Removes item entities within 4.5 blocks of the spawn point before dropping a new one, so
	 * unpicked items don't pile up there.
	 */
	public void spawnItems(World world) {
		List<Entity> near = world.getEntities();
		Double range = 4.5;
		Location loc = RoundHandler.getRound(getMap()).getRandSpawn(0);
		for (Entity e : near) {
			if (e instanceof Item) {
				if (e.getLocation().distance(loc) <= range) {
					// Items whose display name contains "dropped" are kept; unnamed items are
					// always removed.
					if (((Item) e).getItemStack().getItemMeta().getDisplayName() != null) {
						if (!((Item) e).getItemStack().getItemMeta().getDisplayName().contains("dropped")) {
							e.remove();
						}
					} else {
						e.remove();
					}
				}
			}
		}
		spawnItem(loc);
	}
	
	public void spawnItem(Location loc) {
		// The list is drawn first, from itemList.size(), so how often a list is chosen does not
		// depend on how many items it holds.
		int classID = (int) ExplodeListener.getRand(itemList.size(), 0.0);
		
		int itemID = (int) ExplodeListener.getRand(itemList.get(classID).size(), 0.0);
		
		ItemStack item = itemList.get(classID).get(itemID);
		
		Bukkit.getWorld(this.getMap().getWorld()).dropItem(loc, item);
	}
	public map getMap() {
		return Map;
	}


	public void setMap(map map) {
		Map = map;
	}

	public main getPlugin() {
		return plugin;
	}

	public void setPlugin(main plugin) {
		this.plugin = plugin;
	}
	
	public randomItemSpawner(main plugin,map map) {
		
		// Clearing before adding keeps itemList at exactly four entries and the lists free of
		// duplicates when several spawners are created.
		itemList.clear();
		schwerter.clear();
		spezial.clear();
		spreng.clear();
		support.clear();


		itemList.add(spezial);
		itemList.add(support);
		itemList.add(spreng);
		itemList.add(schwerter);
		
		this.setMap(map);
		this.setPlugin(plugin);
		ItemStack raketenwerfer = new ItemStack(Material.DIAMOND_PICKAXE);//create item
		ItemMeta raketenwerfer_meta = raketenwerfer.getItemMeta();//get itemmeta
		raketenwerfer_meta.setDisplayName(config.getRAKETENWERFER()); //set name
		raketenwerfer.setItemMeta(raketenwerfer_meta);//set item meta
		spreng.add(raketenwerfer);
		
		ItemStack cloud = new ItemStack(Material.WOOL);//create item
		ItemMeta cloud_meta = cloud.getItemMeta();//get itemmeta
		cloud_meta.setDisplayName(config.getCLOUND_NAME()); //set name
		cloud.setItemMeta(cloud_meta);//set item meta
		support.add(cloud);
		
		// The three FIREBALL items differ only in display name.
		ItemStack sNade = new ItemStack(Material.FIREBALL);//create item
		ItemMeta sNade_meta = sNade.getItemMeta();//get itemmeta
		sNade_meta.setDisplayName(config.getS_NADE_NAME()); //set name
		sNade.setItemMeta(sNade_meta);//set item meta 
		spreng.add(sNade);
		
		ItemStack heNade = new ItemStack(Material.FIREBALL);//create item
		ItemMeta heNade_meta = heNade.getItemMeta();//get itemmeta
		heNade_meta.setDisplayName(config.getHE_NADE_NAME()); //set name
		heNade.setItemMeta(heNade_meta);//set item meta 
		spreng.add(heNade);
		
		ItemStack iNade = new ItemStack(Material.FIREBALL);//create item
		ItemMeta iNade_meta = iNade.getItemMeta();//get itemmeta
		iNade_meta.setDisplayName(config.getI_NADE()); //set name
		iNade.setItemMeta(iNade_meta);//set item meta 
		spreng.add(iNade);
		
		ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP);//create item
		ItemMeta soup_meta = soup.getItemMeta();//get itemmeta
		soup_meta.setDisplayName("§lBGSoup"); //set name
		soup.setItemMeta(soup_meta);//set item meta
		support.add(soup);
		
		ItemStack steak = new ItemStack(Material.COOKED_BEEF);
		ItemMeta steak_meta = steak.getItemMeta();//get itemmeta
		steak_meta.setDisplayName("§lFood"); //set name
		steak.setItemMeta(steak_meta);//set item meta 
		support.add(steak);
		
		ItemStack speed = new ItemStack(Material.SUGAR);
		ItemMeta speed_meta = speed.getItemMeta();//get itemmeta
		speed_meta.setDisplayName("§aSpeed"); //set name
		speed.setItemMeta(speed_meta);//set item meta 
		support.add(speed);
		
		//schwerger-----------------------------------------------------------------
		ItemStack holzschwert = new ItemStack(Material.WOOD_SWORD);//create item
		ItemMeta holzschwert_meta = holzschwert.getItemMeta();//get meta
		holzschwert_meta.setDisplayName("§eBoken");//set name
		holzschwert.setItemMeta(holzschwert_meta);//set meta to item
		schwerter.add(holzschwert);
		
		ItemStack steinschwert = new ItemStack(Material.STONE_SWORD);//create item
		ItemMeta steinschwert_meta = steinschwert.getItemMeta();//get meta
		steinschwert_meta.setDisplayName("§eStoneSword");//set name
		steinschwert.setItemMeta(steinschwert_meta);//set meta to item
		schwerter.add(steinschwert);
		
		ItemStack eisenschwert = new ItemStack(Material.IRON_SWORD);//create item
		ItemMeta eisenschwert_meta = eisenschwert.getItemMeta();//get meta
		eisenschwert_meta.setDisplayName("§eKartana");//set name
		eisenschwert.setItemMeta(eisenschwert_meta);//set meta to item
		schwerter.add(eisenschwert);
		
		ItemStack goldschwert = new ItemStack(Material.GOLD_SWORD);//create item
		ItemMeta goldschwert_meta = goldschwert.getItemMeta();//get meta
		goldschwert_meta.setDisplayName("§eKingSword");//set name
		goldschwert.setItemMeta(goldschwert_meta);//set meta to item
		schwerter.add(goldschwert);
		
		ItemStack diamandschwert = new ItemStack(Material.DIAMOND_SWORD);//create item
		ItemMeta diamandschwert_meta = diamandschwert.getItemMeta();//get meta
		diamandschwert_meta.setDisplayName("§eExcalibur");//set name
		diamandschwert.setItemMeta(diamandschwert_meta);//set meta to item
		schwerter.add(diamandschwert);
		//Spezial -----------------------------------------------------------------
		ItemStack stealth = new ItemStack(Material.DIAMOND_CHESTPLATE);
		ItemMeta stealth_meta = stealth.getItemMeta();//get itemmeta
		stealth_meta.setDisplayName("§2Stealth"); //set name
		stealth.setItemMeta(stealth_meta);//set item meta
		spezial.add(stealth);
		
		ItemStack jetpack = new ItemStack(Material.SULPHUR);//create item
		ItemMeta jetpack_meta = jetpack.getItemMeta();//get meta
		jetpack_meta.setDisplayName("§2JetPack");//set name
		jetpack.setItemMeta(jetpack_meta);//set meta to item
		spezial.add(jetpack);
		
		ItemStack feuerBlume = new ItemStack(Material.RED_ROSE);//create item
		ItemMeta feuerBlume_meta = feuerBlume.getItemMeta();//get meta
		feuerBlume_meta.setDisplayName(config.getFEUER_BLUME());//set name
		feuerBlume.setItemMeta(feuerBlume_meta);//set meta to item
		spezial.add(feuerBlume);
		
		ItemStack teleporter = new ItemStack(Material.EYE_OF_ENDER);//create item
		ItemMeta teleporter_meta = teleporter.getItemMeta();//get meta
		teleporter_meta.setDisplayName("§2Super-Jump");//set name
		teleporter.setItemMeta(teleporter_meta);//set meta to item
		spezial.add(teleporter);
		
		ItemStack lightning = new ItemStack(Material.BLAZE_ROD);//create item
		ItemMeta lightning_meta = lightning.getItemMeta();//get meta
		lightning_meta.setDisplayName("§bThunder");//set name
		lightning.setItemMeta(lightning_meta);//set meta to item
		spezial.add(lightning);
		
		ItemStack swarm = new ItemStack(Material.BLAZE_ROD);//create item
		ItemMeta swarm_meta = swarm.getItemMeta();//get meta
		swarm_meta.setDisplayName("§eSwarm");//set name
		swarm.setItemMeta(swarm_meta);//set meta to item
		spezial.add(swarm);
	}
	
}
