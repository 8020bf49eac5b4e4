/*
 * Static helpers: copying a jar resource into the data folder, removing non-player entities,
 * emptying an inventory with its armor, mapping a yaw to a compass face, Unix seconds, and
 * inventory sizing.
 */
package de.bg.hitbox;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class utils {

	// writes a resource of the jar into the plug-in's data folder
	public static void streamtofile(InputStream in, String name) {
		File f = new File(main.getIntance().getDataFolder(), name);
		f.getParentFile().mkdirs();
		try (InputStream i = in) {
			Files.copy(i, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			// Deletes the partly written file before rethrowing, so a failed copy leaves no
			// half-written file.
			f.delete();
			throw new UncheckedIOException(e);
		}
	}

	public static void killallEntitysExcludePlayers(World w) {
		for (Entity e : w.getEntities()) {
			if (!(e instanceof Player)) {
				e.remove();
			}
		}
	}

	public static void clearInv(Player p) {
		p.getInventory().clear();
		p.getInventory().setArmorContents(new ItemStack[4]);
	}

	// yaw in degrees: 0 south, 90 west, 180 north, 270 east
	public static BlockFace getClosestFace(float direction) {
		BlockFace[] faces = {BlockFace.SOUTH, BlockFace.WEST, BlockFace.NORTH, BlockFace.EAST};
		// The double modulo maps any yaw into 0..360, then it is rounded to the nearest quarter;
		// e.g. -100 gives 260, 260/90 rounds to 3, EAST; 350/90 rounds to 4, and % 4 wraps it to
		// SOUTH.
		return faces[Math.round(((direction % 360) + 360) % 360 / 90) % 4];
	}

	public static int gettimestamp() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	// whole rows of 9 slots
	public static int inv_size(int lobbys) {
		// Rounds up to a whole row: 10 lobbies give 18/9*9 = 18 slots, 9 give 9, 0 give 0.
		return (lobbys + 8) / 9 * 9;
	}
}
