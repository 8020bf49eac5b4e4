/*
 * Holds one arena's settings: its world name, a spawn point and a list of spawns, a schematic
 * name, and three sign spots (start, quit, spectate), each with a facing yaw. It also holds a
 * LobbyConfiguration built from this object. reload() removes dropped items, then on the server
 * thread pastes the schematic through worldedit.loadArea and rebuilds the three wall signs.
 * worldGuard.saveArea, which loadArea reaches, overwrites the spawn, the sign spots and the yaws
 * of the map named after the world.
 */
package de.bg.hitbox.types;

import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.world.DataException;

import de.bg.hitbox.config.config;
import de.bg.hitbox.main;
import de.bg.hitbox.utils;
import de.bg.hitbox.worldedit.worldedit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;

public class map {

	private String world = null;
	private Location spawn = null;
	/**
	 * This list is never replaced. setSpawns and addLoc only append to it, skipping any location
	 * already present by Location equality.
	 */
	private List<Location> spawns = new ArrayList<>();
	private String schematic = null;

	private Location startLoc = null;
	private Location quitLoc = null;
	private String sign_firstLine = null;
	/**
	 * The three yaw values are passed to utils.getClosestFace when reload sets the facing of the
	 * matching sign.
	 */
	private float start_direction = 0f;
	private float quit_direction = 0f;
	private float spec_direction = 0f;
	private Location specLoc = null;

	private LobbyConfiguration customCFG = null;

	/**
	 * The spawn list is merged last among the fields, and a null list counts as empty. The
	 * LobbyConfiguration gets this object only after every setter has run.
	 */
	public map(String w, Location s, ArrayList<Location> l, String schema, Location startSign, String sign,
			Location quit, float s_dir, float q_dir, Location spec, float spec_dir) {
		this.setWorld(w);
		this.setSpawn(s);
		this.setSchematic(schema);
		this.setStartLoc(startSign);
		this.setSign_firstLine(sign);
		this.setQuitLoc(quit);
		this.setStart_direction(s_dir);
		this.setQuit_direction(q_dir);
		this.setSpec_direction(spec_dir);
		this.setSpecLoc(spec);
		if (l == null) {
			this.setSpawns(new ArrayList<>());
		} else {
			this.setSpawns(l);
		}
		this.setCustomCFG(new LobbyConfiguration(this));
	}

	/**
	 * Each location that is actually added is broadcast to all players as its vector text.
	 * Duplicates are ignored silently.
	 */
	public void addLoc(Location loc) {
		if (!this.spawns.contains(loc)) {
			this.spawns.add(loc);
			Bukkit.broadcastMessage("added " + loc.toVector().toString());
		}
	}

	public String getWorld() {
		return this.world;
	}

	public void setWorld(String w) {
		this.world = w;
	}

	/**
	 * With an empty spawn list no items are removed, but the rebuild still runs.
	 */
	public void reload() {

		// Entfernt alle Items
		for (Location s : getSpawns()) {
			// This scans every entity of the spawn's whole world, not just those near the spawn. N
			// spawns in one world scan that world N times.
			List<Entity> near = s.getWorld().getEntities();

			for (Entity e : near) {
				if (e instanceof Item) {
					e.remove();
				}
			}
		}

		// Baut Schematic neu auf
		(new Thread(new Runnable() {
			public void run() {

				Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {

					@Override
					public void run() {

						// WorldEdit
						if (schematic != null) {
							try {
								// Loads WORLDEDIT_PATH/<schematic>.schematic and pastes it at
								// (0,80,0). A failure is only printed, and the signs below are
								// still placed.
								worldedit.loadArea(Bukkit.getWorld(world),
										new File(config.WORLDEDIT_PATH, schematic + ".schematic"),
										new Vector(0, 80, 0));
								Bukkit.getConsoleSender().sendMessage("§a[Hitbox]Resetted MAP:" + world);
							} catch (MaxChangedBlocksException | IOException | DataException e1) {
								e1.printStackTrace();
							}
						}

						// Spectate
						Location specL = getSpecLoc();

						if (specL != null) {
							// The block must first become a wall sign, because the cast of its
							// state to Sign depends on it.
							Block b = specL.getWorld().getBlockAt(specL);
							b.setType(Material.WALL_SIGN);
							Sign ws = (Sign) b.getState();
							if (getSign_firstLine() != null) {
								// Line index 1 is the second line. "&cMy_Arena" becomes "§cMy
								// Arena".
								ws.setLine(1, getSign_firstLine().replace("&", "§").replace("_", " "));
							}
							ws.setLine(0, "§a[§cHITBOX§a]");
							ws.setLine(3, "§a>> Spectate! <<");
							// The facing is set through the material data, and update() writes the
							// lines and the facing to the world.
							org.bukkit.material.Sign matSign = new org.bukkit.material.Sign(Material.WALL_SIGN);
							matSign.setFacingDirection(utils.getClosestFace(spec_direction));
							ws.setData(matSign);
							ws.update();
						}

						// Quitloc
						Location qLoc = getQuitLoc();

						// Same steps as the spectate sign, with quit text and quit_direction.
						if (qLoc != null) {
							Block b = qLoc.getWorld().getBlockAt(qLoc);
							b.setType(Material.WALL_SIGN);
							Sign ws = (Sign) b.getState();
							if (getSign_firstLine() != null) {
								ws.setLine(1, getSign_firstLine().replace("&", "§").replace("_", " "));
							}
							ws.setLine(0, "§a[§cHITBOX§a]");
							ws.setLine(3, "§c>> Quit! <<");
							org.bukkit.material.Sign matSign = new org.bukkit.material.Sign(Material.WALL_SIGN);
							matSign.setFacingDirection(utils.getClosestFace(quit_direction));
							ws.setData(matSign);
							ws.update();
						}

						Location sLoc = getStartLoc();

						// Same steps again, for the start sign with start_direction.
						if (sLoc != null) {
							Block b = sLoc.getWorld().getBlockAt(sLoc);
							b.setType(Material.WALL_SIGN);
							Sign ws = (Sign) b.getState();
							if (getSign_firstLine() != null) {
								ws.setLine(1, getSign_firstLine().replace("&", "§").replace("_", " "));
							}
							ws.setLine(0, "§a[§cHITBOX§a]");
							ws.setLine(3, "§a>> Start! <<");
							org.bukkit.material.Sign matSign = new org.bukkit.material.Sign(Material.WALL_SIGN);
							matSign.setFacingDirection(utils.getClosestFace(start_direction));
							ws.setData(matSign);
							ws.update();
						}

					}
				}, 1);
			}
		})).start();
	}

	public Location getSpawn() {
		return this.spawn;
	}

	public void setSpawn(Location s) {
		this.spawn = s;
	}

	public List<Location> getSpawns() {
		return this.spawns;
	}

	/**
	 * Merges into the existing list instead of replacing it, so old entries stay. A null argument
	 * throws NullPointerException at size().
	 */
	public void setSpawns(List<Location> s) {
		for (int i = 0; i < s.size(); i++) {
			if (!spawns.contains(s.get(i))) {
				this.addLoc(s.get(i));
			}
		}
	}

	public String getSchematic() {
		return this.schematic;
	}

	public void setSchematic(String s) {
		this.schematic = s;
	}

	public Location getStartLoc() {
		return startLoc;
	}

	public void setStartLoc(Location startLoc) {
		this.startLoc = startLoc;
	}

	public String getSign_firstLine() {
		return sign_firstLine;
	}

	public void setSign_firstLine(String sign_firstLine) {
		this.sign_firstLine = sign_firstLine;
	}

	public Location getQuitLoc() {
		return quitLoc;
	}

	public void setQuitLoc(Location quitLoc) {
		this.quitLoc = quitLoc;
	}

	public float getQuit_direction() {
		return quit_direction;
	}

	public void setQuit_direction(float quit_direction) {
		this.quit_direction = quit_direction;
	}

	public float getStart_direction() {
		return start_direction;
	}

	public void setStart_direction(float start_direction) {
		this.start_direction = start_direction;
	}

	public float getSpec_direction() {
		return spec_direction;
	}

	public void setSpec_direction(float spec_direction) {
		this.spec_direction = spec_direction;
	}

	public Location getSpecLoc() {
		return specLoc;
	}

	public void setSpecLoc(Location specLoc) {
		this.specLoc = specLoc;
	}

	public LobbyConfiguration getCustomCFG() {
		return customCFG;
	}

	public void setCustomCFG(LobbyConfiguration customCFG) {
		this.customCFG = customCFG;
	}

}
