package de.bg.hitbox;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;

import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.types.map;
import standin.Game;

// starts the stand-in server with HitBox enabled from target/classes, in a fresh working directory (a JVM per test class)
public abstract class HitBoxTest {

	protected static Server server;

	@BeforeClass
	public static void startServer() throws Exception {
		delete(new File("plugins"));
		server = Game.start();
		Game.load(new File("../classes"));
	}

	static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null) for (File c : children) delete(c);
		f.delete();
	}

	protected static Player op(String name) {
		Player p = Game.join(name);
		p.setOp(true);
		return p;
	}

	protected static void tickUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Game.tick(1);
			Thread.sleep(5);
		}
		if (!done.getAsBoolean()) throw new AssertionError("not done after 200 ticks");
	}

	// a 5x1x5 stone floor as plugins/WorldEdit/schematics/<name>.schematic
	protected static void writeArena(String name) throws IOException {
		File f = new File("plugins/WorldEdit/schematics", name + ".schematic");
		f.getParentFile().mkdirs();
		try (DataOutputStream o = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(f)))) {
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
		tickUntil(() -> m.getStartLoc() != null && m.getStartLoc().getBlock().getType() == Material.WALL_SIGN);
		return m;
	}

	protected static World world(String name) {
		return Bukkit.getWorld(name);
	}
}
