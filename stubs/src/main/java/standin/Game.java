// Stand-in for the game around the plug-ins: what players and the world do, each raising the events the game would. The console and the tests both call it.
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Game {

	/** A new server with the world "world" and the WorldEdit and WorldGuard stand-ins. */
	public static Server start() {
		Server s = new Server();
		Bukkit.setServer(s);
		s.createWorld(new WorldCreator("world"));
		enable(new WorldEditPlugin(), "WorldEdit", new LinkedHashMap<String, Object>());
		enable(new WorldGuardPlugin(), "WorldGuard", new LinkedHashMap<String, Object>());
		return s;
	}

	private static JavaPlugin enable(JavaPlugin p, String name, Map<String, Object> description) {
		p.init(name, new File("plugins", name), description);
		Bukkit.getPluginManager().addPlugin(p);
		Bukkit.getPluginManager().enablePlugin(p);
		return p;
	}

	/** Loads a plug-in (a jar, or a folder of classes) from its plugin.yml, as the server does, and enables it. */
	public static JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Game.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin p = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		return enable(p, (String) description.get("name"), description);
	}

	/** Disables every plug-in, the last loaded first. */
	public static void stop() {
		List<Plugin> plugins = Bukkit.getPluginManager().getPlugins();
		Collections.reverse(plugins);
		for (Plugin p : plugins) Bukkit.getPluginManager().disablePlugin(p);
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) Bukkit.getServer().tick();
	}

	private static <T extends Event> T call(T event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	public static Entity entity(int id) {
		for (World w : Bukkit.getWorlds()) {
			for (Entity e : w.getEntities()) {
				if (e.getEntityId() == id) return e;
			}
		}
		return null;
	}

	public static Player join(String name) {
		Player p = new Player(name);
		p.teleport(Bukkit.getWorlds().get(0).getSpawnLocation());
		Bukkit.getServer().addPlayer(p);
		call(new PlayerJoinEvent(p));
		return p;
	}

	public static void leave(Player p) {
		call(new PlayerQuitEvent(p));
		Bukkit.getServer().removePlayer(p);
		p.setOnline(false);
		p.getWorld().removeEntity(p);
	}

	public static void command(Player p, String line) {
		Bukkit.getServer().dispatchCommand(p, line.startsWith("/") ? line.substring(1) : line);
	}

	/** A click with the item in hand, on a block or (block null) on air. */
	public static PlayerInteractEvent click(Player p, boolean right, Block block) {
		Action a = block == null ? (right ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR) : (right ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK);
		return call(new PlayerInteractEvent(p, a, block));
	}

	public static InventoryClickEvent clickSlot(Player p, int slot) {
		if (p.getOpenInventory() == null) throw new IllegalStateException(p.getName() + " has no inventory open");
		return call(new InventoryClickEvent(p.getOpenInventory(), p, slot));
	}

	public static PlayerInteractEntityEvent use(Player p, Entity e) {
		return call(new PlayerInteractEntityEvent(p, e));
	}

	public static EntityDamageEvent hit(Player p, LivingEntity other, double damage) {
		return damage(call(new EntityDamageByEntityEvent(p, other, DamageCause.ENTITY_ATTACK, damage)));
	}

	public static EntityDamageEvent hurt(Player p, DamageCause cause, double damage) {
		return damage(call(new EntityDamageEvent(p, cause, damage)));
	}

	private static EntityDamageEvent damage(EntityDamageEvent e) {
		LivingEntity l = (LivingEntity) e.getEntity();
		if (!e.isCancelled() && e.getDamage() > 0) l.setHealth(Math.max(0, l.getHealth() - e.getDamage()));
		return e;
	}

	/** Jump in the air: toggles flight where flight is allowed; false where it is not. */
	public static boolean jump(Player p) {
		if (!p.getAllowFlight()) return false;
		if (!call(new PlayerToggleFlightEvent(p)).isCancelled()) p.setFlying(!p.isFlying());
		return true;
	}

	public static void pickup(Player p, Item item) {
		if (call(new PlayerPickupItemEvent(p, item)).isCancelled()) return;
		p.getInventory().addItem(item.getItemStack());
		item.remove();
	}

	/** Drops the item in hand: the item, made at the eyes, enters the world (World.dropItem) only if the event is not cancelled and no handler removed it. */
	public static Item drop(Player p) {
		ItemStack hand = p.getItemInHand();
		if (hand.getType() == Material.AIR) return null;
		p.setItemInHand(null);
		Item item = p.getWorld().spawn(p.getEyeLocation(), Item.class);
		p.getWorld().removeEntity(item);
		item.setItemStack(hand);
		if (call(new PlayerDropItemEvent(p, item)).isCancelled()) p.setItemInHand(hand);
		else if (!item.isDead()) return p.getWorld().dropItem(item.getLocation(), item.getItemStack());
		return item;
	}

	public static void hold(Player p, int slot) {
		p.getInventory().setHeldItemSlot(slot);
	}

	public static void place(Player p, Block block) {
		ItemStack hand = p.getItemInHand();
		// Handlers see the block with its old type, because it is set only afterwards; in Bukkit
		// the placed type is already there during the event.
		if (hand.getType() == Material.AIR || call(new BlockPlaceEvent(block, p)).isCancelled()) return;
		block.setType(hand.getType());
		hand.setAmount(hand.getAmount() - 1);
		if (hand.getAmount() <= 0) p.setItemInHand(null);
	}

	public static void breakBlock(Player p, Block block) {
		if (!call(new BlockBreakEvent(block, p)).isCancelled()) block.setType(Material.AIR);
	}

	public static void hunger(Player p) {
		FoodLevelChangeEvent e = call(new FoodLevelChangeEvent(p, p.getFoodLevel() - 1));
		if (!e.isCancelled()) p.setFoodLevel(e.getFoodLevel());
	}

	/** The server's /give: the item, with a display name if one is given, into the hand. */
	public static void give(Player p, Material material, String name) {
		ItemStack item = new ItemStack(material);
		if (name != null) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(name);
			item.setItemMeta(meta);
		}
		// The item replaces whatever is held, whereas the game's /give adds it to the inventory.
		p.setItemInHand(item);
	}

	/** A projectile hits, a falling block lands, anything else comes to rest on the ground. */
	public static void land(Entity e) {
		if (e instanceof Projectile) {
			call(new ProjectileHitEvent((Projectile) e));
			e.remove();
		} else if (e instanceof FallingBlock) {
			Block b = e.getLocation().getBlock();
			Material m = ((FallingBlock) e).getMaterial();
			if (!call(new EntityChangeBlockEvent(e, b, m)).isCancelled()) b.setType(m);
			e.remove();
		} else {
			e.setOnGround(true);
		}
	}

	/** A TNT goes off: the event carries the non-air blocks within 4 of it. */
	public static void explode(Entity e) {
		Location l = e.getLocation();
		List<Block> blocks = new ArrayList<>();
		// Every non-air block within 4 is taken, obsidian and bedrock too, unlike a real
		// explosion, where blast resistance spares some.
		for (int x = -4; x <= 4; x++) {
			for (int y = -4; y <= 4; y++) {
				for (int z = -4; z <= 4; z++) {
					Block b = l.getWorld().getBlockAt(l.getBlockX() + x, l.getBlockY() + y, l.getBlockZ() + z);
					if (b.getType() != Material.AIR && b.getLocation().distance(l) <= 4) blocks.add(b);
				}
			}
		}
		call(new EntityExplodeEvent(e, blocks));
		e.remove();
	}
}
