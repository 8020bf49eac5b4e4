/*
 * loadArea pastes a schematic at an origin and derives a point above and beyond it. loadHaus then
 * loads haus.schematic, rotates it, has worldGuard protect its area and set the map locations, and
 * pastes it there. A missing file only logs a console message.
 */
package de.bg.hitbox.worldedit;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.schematic.SchematicFormat;
import com.sk89q.worldedit.world.DataException;
import com.sk89q.worldguard.protection.managers.storage.StorageException;

import de.bg.hitbox.config.config;
import de.bg.hitbox.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class worldedit {

	public main m;

	public worldedit(main m) {
		this.m = m;
	}

	public static void loadArea(org.bukkit.World world, File file, Vector origin)
			throws IOException, MaxChangedBlocksException, DataException {

		if (file.exists()) {

			// The number is the edit session's limit on changed blocks.
			EditSession es = new EditSession(new BukkitWorld(world), 999999999);

			CuboidClipboard cc = CuboidClipboard.loadSchematic(file);
			cc.paste(es, origin, false);

			// Integer division on the length. For origin (0,80,0), height 20 and length 41 this
			// gives (0,100,35), and its Y becomes the YC used by saveArea.
			Vector vec = origin.add(new Vector(0, cc.getHeight(), (cc.getLength() / 2) + 15));
			Bukkit.getLogger().info(vec.toString());

			// Only StorageException is handled here, while the other exceptions pass up to the
			// caller.
			try {
				loadHaus(world, new File(config.BASEPATH, "haus.schematic"), vec, vec.getBlockY());
			} catch (StorageException e) {
				e.printStackTrace();
			}
		} else {
			Bukkit.getConsoleSender().sendMessage("§ccould'nt Loaded Schematic:" + file.getName());
		}
	}

	public static void loadHaus(org.bukkit.World w, File f, Vector v, int i)
			throws DataException, IOException, MaxChangedBlocksException, StorageException {

		if (f.exists()) {

			EditSession es = new EditSession(new BukkitWorld(w), 999999999);
			worldGuard wg = new worldGuard(main.getIntance());
			SchematicFormat schematic = SchematicFormat.getFormat(f);

			CuboidClipboard clipboard = schematic.load(f);
			// Rotation happens before saveArea, so the region uses the clipboard's dimensions
			// after rotation.
			clipboard.rotate2D(270);

			// The region and map locations are saved before the house is pasted, and a
			// StorageException there stops the paste.
			wg.saveArea(clipboard, w.getName() + "_ARENA", w, v, i);

			clipboard.paste(es, v, false);
		} else {
			Bukkit.getConsoleSender().sendMessage("§ccould'nt Loaded Schematic:" + f.getName());
		}
	}

	/**
	 * Returns null when WorldEdit is not loaded.
	 */
	public WorldEdit getWorldEdit() {
		Plugin plugin = this.m.getServer().getPluginManager().getPlugin("WorldEdit");

		// WorldEdit may not be loaded
		if ((plugin == null) || (!(plugin instanceof WorldEditPlugin))) {
			return null;
		}

		return ((WorldEditPlugin) plugin).getWorldEdit();
	}
}
