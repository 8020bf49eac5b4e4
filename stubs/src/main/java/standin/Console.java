// Stand-in for the Minecraft server's program and console: loads plugins/*.jar, ticks 20 times a second and runs each line typed on standard input through Game.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.util.Vector;

public final class Console {

	/** A line the console cannot read: its answer is printed and the server goes on. */
	private static final class Bad extends RuntimeException {
		Bad(String answer) { super(answer); }
	}

	private static int waiting;
	private static boolean stopped;

	public static void main(String[] args) throws Exception {
		Game.start();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				try {
					Game.load(jar);
				} catch (Exception | LinkageError e) {
					print("? cannot load " + jar + ": " + e);
				}
			}
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) lines.add(line);
			} catch (Exception e) {
				print("? console: " + e);
			}
			lines.add("stop");
		}, "Console reader");
		reader.setDaemon(true);
		reader.start();
		print("Done! Type join NAME, NAME /COMMAND, wait TICKS, look NAME, stop ...");
		long next = System.nanoTime();
		while (true) {
			while (waiting == 0 && !lines.isEmpty()) {
				String line = lines.poll();
				try {
					run(line);
				} catch (Bad e) {
					print("? " + e.getMessage());
				} catch (Exception | LinkageError e) {
					print("? " + line.trim() + ": " + e);
				}
				if (stopped) System.exit(0);
			}
			try {
				Game.tick(1);
			} catch (Exception | LinkageError e) {
				print("? tick: " + e);
			}
			if (waiting > 0) waiting--;
			next += 50_000_000L;
			long sleep = next - System.nanoTime();
			if (sleep > 0) Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
			else if (sleep < -1_000_000_000L) next = System.nanoTime();
		}
	}

	private static void print(String line) { Bukkit.getServer().print(line); }

	/** Runs one console line. */
	static void run(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].isEmpty() || w[0].startsWith("#")) return;
		switch (w[0]) {
			case "join":
				args(w, 2, 2);
				if (Bukkit.getPlayer(w[1]) != null) throw new Bad(w[1] + " is already online");
				Game.join(w[1]);
				print(w[1] + " joined the game");
				return;
			case "leave":
				args(w, 2, 2);
				Game.leave(player(w[1]));
				print(w[1] + " left the game");
				return;
			case "op":
				args(w, 2, 2);
				player(w[1]).setOp(true);
				print("Opped " + w[1]);
				return;
			case "gamemode": {
				// Takes the player before the mode, the reverse of the game's gamemode MODE
				// PLAYER, and accepts only enum names such as SURVIVAL, not numbers or short
				// forms.
				args(w, 3, 3);
				Player p = player(w[1]);
				try {
					p.setGameMode(GameMode.valueOf(w[2].toUpperCase(Locale.ROOT)));
				} catch (IllegalArgumentException e) {
					throw new Bad("unknown game mode " + w[2]);
				}
				print("Set " + w[1] + "'s game mode to " + p.getGameMode());
				return;
			}
			case "give": {
				// Unlike the game's /give, the words after the material form one display name
				// rather than an amount or data, and Game.give puts the item in the hand in place
				// of what was there.
				String[] g = line.trim().split("\\s+", 4);
				if (g.length < 3) throw new Bad("give NAME MATERIAL [DISPLAY NAME]");
				Game.give(player(g[1]), material(g[2]), g.length > 3 ? g[3] : null);
				return;
			}
			case "land":
				args(w, 2, 2);
				Game.land(entity(w[1]));
				return;
			case "explode":
				args(w, 2, 2);
				Game.explode(entity(w[1]));
				return;
			case "look":
				args(w, 2, 2);
				look(player(w[1]));
				return;
			case "entities":
				args(w, 1, 2);
				for (World world : w.length > 1 ? Arrays.asList(world(w[1])) : Bukkit.getWorlds()) {
					for (Entity e : world.getEntities()) print(e.getEntityId() + "\t" + (e.getType() == null ? e.getClass().getSimpleName() : e.getType()) + "\t" + name(e) + "\t" + position(e.getLocation()) + "\tvelocity " + vector(e.getVelocity()));
				}
				return;
			case "block": {
				args(w, 5, 5);
				Block b = world(w[1]).getBlockAt(number(w[2]), number(w[3]), number(w[4]));
				String s = b.getType() + (b.getData() == 0 ? "" : " data " + b.getData());
				if (b.getState() instanceof Sign) s += "\t" + String.join(" | ", ((Sign) b.getState()).getLines());
				print(s);
				return;
			}
			case "wait":
				args(w, 2, 2);
				waiting = ticks(w[1]);
				return;
			case "tick":
				args(w, 2, 2);
				Game.tick(ticks(w[1]));
				return;
			case "stop":
				args(w, 1, 1);
				print("Stopping the server");
				// Only the plug-ins are disabled before the exit; the game's stop also saves the
				// players and worlds.
				Game.stop();
				stopped = true;
				return;
			default:
				if (w.length == 1) throw new Bad("unknown word " + w[0]);
				act(player(w[0]), w, line.trim().substring(w[0].length()).trim());
		}
	}

	/** A line of one player: NAME /COMMAND ARGS, NAME right X Y Z, NAME hit OTHER ... */
	private static void act(Player p, String[] w, String rest) {
		if (rest.startsWith("/")) {
			if (rest.length() == 1) throw new Bad("no command after /");
			print(p.getName() + " issued server command: " + rest);
			Game.command(p, rest);
			return;
		}
		switch (w[1]) {
			case "right":
			case "left":
				if (w.length != 2) args(w, 5, 5);
				Game.click(p, w[1].equals("right"), w.length == 2 ? null : block(p, w));
				return;
			case "click": {
				args(w, 3, 3);
				Inventory open = p.getOpenInventory();
				if (open == null) throw new Bad(p.getName() + " has no inventory open");
				int slot = number(w[2]);
				if (slot < 0 || slot >= open.getSize()) throw new Bad("slot " + slot + " is not in " + open.getName() + " (0-" + (open.getSize() - 1) + ")");
				Game.clickSlot(p, slot);
				return;
			}
			case "use":
				args(w, 3, 3);
				Game.use(p, entity(w[2]));
				return;
			case "hit": {
				args(w, 3, 4);
				Entity e = Bukkit.getPlayer(w[2]);
				if (e == null) e = w[2].matches("\\d+") ? entity(w[2]) : player(w[2]);
				if (!(e instanceof LivingEntity)) throw new Bad("entity " + w[2] + " is not alive");
				Game.hit(p, (LivingEntity) e, w.length > 3 ? damage(w[3]) : 1);
				return;
			}
			case "hurt": {
				args(w, 3, 4);
				DamageCause cause;
				try {
					cause = DamageCause.valueOf(w[2].toUpperCase(Locale.ROOT));
				} catch (IllegalArgumentException e) {
					throw new Bad("unknown damage cause " + w[2]);
				}
				Game.hurt(p, cause, w.length > 3 ? damage(w[3]) : 1);
				return;
			}
			case "jump":
				args(w, 2, 2);
				if (!Game.jump(p)) throw new Bad(p.getName() + " may not fly here");
				return;
			case "pickup": {
				args(w, 3, 3);
				Entity e = entity(w[2]);
				if (!(e instanceof Item)) throw new Bad("entity " + w[2] + " is no item");
				Game.pickup(p, (Item) e);
				return;
			}
			case "drop":
				args(w, 2, 2);
				if (Game.drop(p) == null) throw new Bad(p.getName() + " has nothing in hand");
				return;
			case "hold": {
				args(w, 3, 3);
				int slot = number(w[2]);
				if (slot < 0 || slot > 8) throw new Bad("hotbar slot " + slot + " is not 0-8");
				Game.hold(p, slot);
				return;
			}
			case "place": {
				args(w, 5, 5);
				Material hand = p.getItemInHand().getType();
				if (hand == Material.AIR || hand.getId() > 255) throw new Bad(p.getName() + " has no block in hand");
				Game.place(p, block(p, w));
				return;
			}
			case "break": {
				args(w, 5, 5);
				Block b = block(p, w);
				if (b.getType() == Material.AIR) throw new Bad("no block at " + w[2] + " " + w[3] + " " + w[4]);
				Game.breakBlock(p, b);
				return;
			}
			case "hunger":
				args(w, 2, 2);
				Game.hunger(p);
				return;
			default:
				throw new Bad("unknown action " + w[1]);
		}
	}

	/** look NAME: what the player sees and has. */
	private static void look(Player p) {
		print(p.getName() + "\t" + position(p.getLocation()) + "\tvelocity " + vector(p.getVelocity()) + "\thealth " + num(p.getHealth()) + "/" + num(p.getMaxHealth()) + "\tfood " + p.getFoodLevel() + "\tlevel " + p.getLevel() + "\texp " + num(p.getExp())
			+ "\t" + p.getGameMode() + "\tflight " + (p.getAllowFlight() ? "allowed" : "not allowed") + (p.isFlying() ? ", flying" : "") + (p.isOp() ? "\top" : ""));
		List<String> effects = new ArrayList<>();
		for (PotionEffect e : p.getActivePotionEffects()) effects.add(e.getType().getName() + " " + (e.getAmplifier() + 1) + " (" + e.getDuration() + " ticks)");
		if (!effects.isEmpty()) print("  effects\t" + String.join(", ", effects));
		print("  hand\tslot " + p.getInventory().getHeldItemSlot() + ": " + item(p.getItemInHand()));
		List<String> items = items(p.getInventory().getContents());
		for (ItemStack a : p.getInventory().getArmorContents()) {
			if (a != null && a.getType() != Material.AIR) items.add("armor: " + item(a));
		}
		print("  inventory\t" + (items.isEmpty() ? "empty" : String.join(", ", items)));
		if (p.getOpenInventory() != null) print("  open\t" + p.getOpenInventory().getName() + ": " + String.join(", ", items(p.getOpenInventory().getContents())));
		Objective o = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (o != null) {
			List<Score> scores = new ArrayList<>(o.getScores().values());
			scores.sort((a, b) -> b.getScore() - a.getScore());
			List<String> list = new ArrayList<>();
			for (Score s : scores) list.add(s.getEntry() + " " + s.getScore());
			print("  sidebar\t" + o.getDisplayName() + ": " + String.join(", ", list));
		}
		if (p.title != null || p.subtitle != null) print("  title\t" + p.title + (p.subtitle == null ? "" : " / " + p.subtitle));
		if (p.actionBar != null) print("  action bar\t" + p.actionBar);
	}

	/** The non-empty slots: "SLOT: ITEM". */
	private static List<String> items(ItemStack[] contents) {
		List<String> items = new ArrayList<>();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null && contents[i].getType() != Material.AIR) items.add(i + ": " + item(contents[i]));
		}
		return items;
	}

	/** An item with its lore, where it has one. */
	private static String item(ItemStack i) {
		List<String> lore = i.hasItemMeta() ? i.getItemMeta().getLore() : null;
		return i + (lore == null ? "" : " lore [" + String.join(" | ", lore) + "]");
	}

	private static void args(String[] w, int min, int max) {
		if (w.length < min || w.length > max) throw new Bad(String.join(" ", w) + ": " + (w.length < min ? "too few" : "too many") + " words");
	}

	private static Player player(String name) {
		Player p = Bukkit.getPlayer(name);
		if (p == null) throw new Bad("unknown player " + name);
		return p;
	}

	private static Entity entity(String id) {
		Entity e = Game.entity(number(id));
		if (e == null) throw new Bad("unknown entity " + id);
		return e;
	}

	private static World world(String name) {
		World w = Bukkit.getWorld(name);
		if (w == null) throw new Bad("unknown world " + name);
		return w;
	}

	private static Material material(String name) {
		try {
			return Material.valueOf(name.toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException e) {
			throw new Bad("unknown material " + name);
		}
	}

	/** The block X Y Z (words 2 to 4) of the player's world. */
	private static Block block(Player p, String[] w) {
		return p.getWorld().getBlockAt(number(w[2]), number(w[3]), number(w[4]));
	}

	private static int number(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			throw new Bad("bad number " + s);
		}
	}

	private static int ticks(String s) {
		int n = number(s);
		if (n < 0) throw new Bad("bad number of ticks " + s);
		return n;
	}

	private static double damage(String s) {
		try {
			double d = Double.parseDouble(s);
			if (d >= 0 && !Double.isInfinite(d)) return d;
		} catch (NumberFormatException e) {
			// answered below
		}
		throw new Bad("bad damage " + s);
	}

	private static String name(Entity e) {
		if (e instanceof Player) return ((Player) e).getName();
		if (e.getCustomName() != null) return e.getCustomName();
		if (e instanceof Item) return String.valueOf(((Item) e).getItemStack());
		if (e instanceof FallingBlock) return ((FallingBlock) e).getMaterial().toString();
		return "-";
	}

	private static String position(Location l) {
		return l.getWorld().getName() + " " + num(l.getX()) + " " + num(l.getY()) + " " + num(l.getZ());
	}

	private static String vector(Vector v) {
		return num(v.getX()) + " " + num(v.getY()) + " " + num(v.getZ());
	}

	private static String num(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.ROOT, "%.2f", d).replaceAll("0$", "");
	}
}
