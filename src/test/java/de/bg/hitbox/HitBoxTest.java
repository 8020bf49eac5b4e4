package de.bg.hitbox;

import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.GZIPOutputStream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.BeforeClass;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.types.map;
import standin.Game;

// starts the stand-in server with HitBox enabled from target/classes, in a fresh working directory (a JVM per test class)
public abstract class HitBoxTest {

	protected static Server server;
	// what a handler or a task threw, as the server logs it
	protected static final List<LogRecord> errors = new ArrayList<>();

	@BeforeClass
	public static void startServer() throws Exception {
		// Removes files of an earlier run so each class starts clean.
		delete(new File("plugins"));
		start();
	}

	protected static void start() throws Exception {
		server = Game.start();
		// Records only log entries carrying a throwable; nothingThrew fails the test on the first
		// one.
		Logger.getLogger("Minecraft").addHandler(new Handler() {
			public void publish(LogRecord r) { if (r.getThrown() != null) errors.add(r); }
			public void flush() {}
			public void close() {}
		});
		// The plug-in is loaded from target/classes, one level above the working directory.
		Game.load(new File("../classes"));
	}

	@After
	public void nothingThrew() {
		// errors is never cleared, so one throw fails every later test of the class.
		assertTrue(errors.isEmpty() ? "" : errors.get(0).getMessage() + ": " + errors.get(0).getThrown(), errors.isEmpty());
	}

	static void delete(File f) {
		File[] children = f.listFiles();
		// listFiles returns null for plain files and missing paths, which ends the recursion.
		if (children != null) for (File c : children) delete(c);
		f.delete();
	}

	protected static Player op(String name) {
		Player p = Game.join(name);
		p.setOp(true);
		return p;
	}

	// map.reload pastes from a thread of its own: ticks until the work is done
	protected static void tickUntil(BooleanSupplier done) throws InterruptedException {
		// At most 1000 ticks; the sleep gives the paste thread time between ticks.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Game.tick(1);
			Thread.sleep(1);
		}
		if (!done.getAsBoolean()) throw new AssertionError("not done after 1000 ticks");
	}

	// a 5x1x5 stone floor as plugins/WorldEdit/schematics/<name>.schematic
	protected static void writeArena(String name) throws IOException {
		File f = new File("plugins/WorldEdit/schematics", name + ".schematic");
		f.getParentFile().mkdirs();
		try (DataOutputStream o = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(f)))) {
			// NBT tags: 10 compound, 2 short, 8 string, 7 byte array of 25 = 5·1·5, 0 end; block
			// id 1 pastes as stone.
			o.writeByte(10); o.writeUTF("Schematic");
			for (String s : new String[] {"Width", "Height", "Length"}) { o.writeByte(2); o.writeUTF(s); o.writeShort(s.equals("Height") ? 1 : 5); }
			o.writeByte(8); o.writeUTF("Materials"); o.writeUTF("Alpha");
			byte[] blocks = new byte[25];
			Arrays.fill(blocks, (byte) 1);
			o.writeByte(7); o.writeUTF("Blocks"); o.writeInt(25); o.write(blocks);
			o.writeByte(7); o.writeUTF("Data"); o.writeInt(25); o.write(new byte[25]);
			o.writeByte(0);
		}
	}

	// /hb createmap by an operator, then ticks until the start sign stands
	protected static map createMap(Player admin, String name) throws Exception {
		writeArena("arena");
		Game.command(admin, "/hb createmap " + name + " arena Arena_One");
		final map m = mapHandler.getMap(name);
		// The start sign stands only once the paste, run on its own thread, is done.
		tickUntil(() -> m.getStartLoc() != null && m.getStartLoc().getBlock().getType() == Material.WALL_SIGN);
		return m;
	}

	// a map with two spawns on its floor, set by /hb setinmapspawn
	protected static map mapWithSpawns(Player admin, String name) throws Exception {
		map m = createMap(admin, name);
		admin.teleport(new Location(world(name), 2, 81, 2));
		Game.command(admin, "/hb setinmapspawn");
		// Right clicks add two spawns; the left click adds none and ends the selection.
		Game.click(admin, true, world(name).getBlockAt(1, 80, 1));
		Game.click(admin, true, world(name).getBlockAt(3, 80, 3));
		Game.click(admin, false, world(name).getBlockAt(3, 80, 3));
		return m;
	}

	// /hb lobby and a click on the map's lobby slot
	protected static Round joinLobby(Player p, map m) {
		Game.command(p, "/hb lobby");
		// Lobby slots start at 1, in RoundHandler's round order.
		Game.clickSlot(p, 1 + RoundHandler.getRounds().indexOf(RoundHandler.getRound(m)));
		return RoundHandler.getRound(m);
	}

	// a click on the Start sign, then ticks through the countdown
	protected static Round startRound(Player p, map m) throws InterruptedException {
		final Round r = RoundHandler.getRound(m);
		Game.click(p, true, m.getStartLoc().getBlock());
		tickUntil(() -> r.isStated());
		return r;
	}

	// a map with spawns and a running round of a and b, who join through the lobby selector
	protected static Round running(String name, Player a, Player b) throws Exception {
		map m = mapWithSpawns(op(name + "Op"), name);
		joinLobby(a, m);
		joinLobby(b, m);
		return startRound(a, m);
	}

	protected static World world(String name) {
		return Bukkit.getWorld(name);
	}
}
