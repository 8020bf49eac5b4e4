/*
 * Keeps a shared static list of map objects, writes it to maps.yml under config.BASEPATH and
 * rebuilds it from that file. loadMaps reads each key under maps.map, loads or generates the
 * matching world with the gen generator, builds a map from the stored fields and passes it to
 * addMap. addMap registers a new Round with RoundHandler for each map it accepts and then calls
 * reload on that map. saveMaps rewrites the whole file from the current list. getMap and mapExists
 * look maps up by world name, ignoring case.
 */
package de.bg.hitbox.handler;

import de.bg.hitbox.config.config;
import de.bg.hitbox.main;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.types.gen;
import de.bg.hitbox.types.map;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class mapHandler
{

    /**
     * The one list every method here reads and changes; getMaps hands out this same object, so
     * callers that change it change the registry.
     */
    private static List<map> maps = new ArrayList<>();

    public static void setList(ArrayList<map> m)
    {
        // Clearing before swapping empties the old list object, so a caller still holding it from
        // getMaps sees it become empty; the new list is stored as given, without a copy.
        maps.clear();
        maps = m;
    }

    public static void addMap(final map ToAddMap)
    {
        // Duplicates are judged by the list's contains, which relies on map's equals rather than
        // on the world name that getMap and mapExists compare.
        if (maps.contains(ToAddMap))
        {
            Bukkit.getConsoleSender().sendMessage("§cMap Exists - " + ToAddMap.getWorld());
        } else
        {
            Bukkit.getConsoleSender().sendMessage("Added " + ToAddMap.getWorld() + " to MapHandler");
            maps.add(ToAddMap);
            // Each accepted map gets its own Round, which starts with an empty list; rejected
            // duplicates get none.
            RoundHandler.addRound(new Round(ToAddMap, new ArrayList<>()));
            ToAddMap.reload();
        }
    }

    public static List<map> getMaps()
    {
        return maps;
    }

    /**
     * Removes the map from this list only; RoundHandler is not called here.
     */
    public static void removeMap(map m)
    {
        maps.remove(m);
    }

    /**
     * Compares without regard to case, so "Arena" matches a map whose world is "arena".
     */
    public static boolean mapExists(final String name)
    {
        for (map m : getMaps())
        {
            if (m.getWorld().equalsIgnoreCase(name))
            {
                return true;
            }
        }
        return false;
    }

    public static void saveMaps()
    {
        File maps_file = new File(config.BASEPATH, "maps.yml");
        // The file is deleted first so that loadConfiguration starts empty and maps no longer in
        // the list leave no old section behind; if the later save fails, the old file is already
        // gone.
        maps_file.delete();
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(maps_file);

        for (map m : mapHandler.maps)
        {
            main.getIntance().getLogger().info("§aSaving " + m.getWorld());
            // Every field sits under maps.map.<world>.<field>, and the world name is both the key
            // and the stored name.
            cfg.set("maps.map." + m.getWorld() + ".name", m.getWorld());
            if (m.getSchematic() != null)
            {
                cfg.set("maps.map." + m.getWorld() + ".schema", m.getSchematic());
            }
            if (m.getStartLoc() != null)
            {
                // Only block coordinates are stored, so fractions are floored (10.7 becomes 10,
                // -0.5 becomes -1) and the location's own yaw and pitch are not kept.
                cfg.set("maps.map." + m.getWorld() + ".startsign.x", m.getStartLoc().getBlockX());
                cfg.set("maps.map." + m.getWorld() + ".startsign.y", m.getStartLoc().getBlockY());
                cfg.set("maps.map." + m.getWorld() + ".startsign.z", m.getStartLoc().getBlockZ());
                // The sign direction is stored as it is, but loadMaps reads it back with getInt,
                // so a direction of 45.5 returns as 45.
                cfg.set("maps.map." + m.getWorld() + ".startsign.dir", m.getStart_direction());
            }

            if (m.getQuitLoc() != null)
            {
                cfg.set("maps.map." + m.getWorld() + ".quitsign.x", m.getQuitLoc().getBlockX());
                cfg.set("maps.map." + m.getWorld() + ".quitsign.y", m.getQuitLoc().getBlockY());
                cfg.set("maps.map." + m.getWorld() + ".quitsign.z", m.getQuitLoc().getBlockZ());
                cfg.set("maps.map." + m.getWorld() + ".quitsign.dir", m.getQuit_direction());
            }
            if (m.getSpecLoc() != null)
            {
                cfg.set("maps.map." + m.getWorld() + ".specsign.x", m.getSpecLoc().getBlockX());
                cfg.set("maps.map." + m.getWorld() + ".specsign.y", m.getSpecLoc().getBlockY());
                cfg.set("maps.map." + m.getWorld() + ".specsign.z", m.getSpecLoc().getBlockZ());
                cfg.set("maps.map." + m.getWorld() + ".specsign.dir", m.getSpec_direction());
            }

            // The spawn point has no direction entry, unlike the three signs.
            if (m.getSpawn() != null)
            {

                cfg.set("maps.map." + m.getWorld() + ".spawn.x", m.getSpawn().getBlockX());
                cfg.set("maps.map." + m.getWorld() + ".spawn.y", m.getSpawn().getBlockY());
                cfg.set("maps.map." + m.getWorld() + ".spawn.z", m.getSpawn().getBlockZ());
            }
            if (m.getSign_firstLine() != null)
            {
                cfg.set("maps.map." + m.getWorld() + ".signfirstline", m.getSign_firstLine());
            }
            // Spawns are kept as "x,y,z" strings. The list starts empty because the file was
            // deleted, so inserting at index i always appends and keeps their order. For example,
            // (1,64,2) and (3,65,4) give ["1,64,2","3,65,4"].
            int i = 0;
            for (Location s : m.getSpawns())
            {
                String str = s.getBlockX() + "," + s.getBlockY() + "," + s.getBlockZ();
                List<String> l = cfg.getStringList("maps.map." + m.getWorld() + ".spawns");
                l.add(i, str);
                cfg.set("maps.map." + m.getWorld() + ".spawns", l);
                i++;
            }
        }
        try
        {
            // A failed write is only printed; no error reaches the caller, and the maps stay in
            // memory.
            cfg.save(maps_file);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * WorldCreator loads the world folder if it exists and otherwise generates it through gen.
     */
    public static void createWorld(String wname)
    {
        WorldCreator wc = new WorldCreator(wname);
        wc.generator(new gen());
        wc.createWorld();
    }

    public static void loadMaps()
    {
        File maps_file = new File(config.BASEPATH, "maps.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(maps_file);
        int count = 0;
        // A missing file or a file without a maps.map section loads nothing and logs no count.
        if (maps_file.exists() && cfg.contains("maps.map"))
        {
            for (String str : cfg.getConfigurationSection("maps.map").getKeys(false))
            {
                // Worlds that are not loaded yet are created here, then fetched again; a key whose
                // world still cannot be got is skipped.
                World w = Bukkit.getWorld(str);
                if (w == null)
                {
                    createWorld(str);
                }
                w = Bukkit.getWorld(str);
                if (w == null)
                {
                    continue;
                }
                map m = null;
                // Later keys are built from the loaded world's own name rather than from the key
                // str.
                if (cfg.contains("maps.map." + w.getName()))
                {
                    String name = null;
                    String signfirstline = null;
                    Location spawn = null;

                    //Sign Locations
                    Location startSign = null;
                    Location quitSign = null;

                    //Sign Rotation
                    float start_dir = 0f;
                    float quit_dir = 0f;
                    float spec_dir = 0f;

                    Location spec_loc = null;

                    ArrayList<Location> spawns = new ArrayList<>();
                    name = cfg.contains("maps.map." + w.getName() + ".name") ? cfg.getString("maps.map." + w.getName() + ".name") : null;
                    signfirstline = cfg.contains("maps.map." + w.getName() + ".signfirstline") ? cfg.getString("maps.map." + w.getName() + ".signfirstline") : null;

                    if (cfg.contains("maps.map." + w.getName() + ".startsign."))
                    {
                        // Any missing coordinate defaults to 0, and the direction is read as an
                        // int and widened to float.
                        int x = cfg.contains("maps.map." + w.getName() + ".startsign.x") ? cfg.getInt(("maps.map." + w.getName() + ".startsign.x")) : 0;
                        int y = cfg.contains("maps.map." + w.getName() + ".startsign.y") ? cfg.getInt(("maps.map." + w.getName() + ".startsign.y")) : 0;
                        int z = cfg.contains("maps.map." + w.getName() + ".startsign.z") ? cfg.getInt(("maps.map." + w.getName() + ".startsign.z")) : 0;
                        start_dir = cfg.contains("maps.map." + w.getName() + ".startsign.dir") ? (cfg.getInt(("maps.map." + w.getName() + ".startsign.dir"))) : 0;
                        startSign = new Location(w, x, y, z);
                    }
                    if (cfg.contains("maps.map." + w.getName() + ".quitsign."))
                    {
                        int x = cfg.contains("maps.map." + w.getName() + ".quitsign.x") ? cfg.getInt(("maps.map." + w.getName() + ".quitsign.x")) : 0;
                        int y = cfg.contains("maps.map." + w.getName() + ".quitsign.y") ? cfg.getInt(("maps.map." + w.getName() + ".quitsign.y")) : 0;
                        int z = cfg.contains("maps.map." + w.getName() + ".quitsign.z") ? cfg.getInt(("maps.map." + w.getName() + ".quitsign.z")) : 0;
                        quit_dir = cfg.contains("maps.map." + w.getName() + ".quitsign.dir") ? (cfg.getInt("maps.map." + w.getName() + ".quitsign.dir")) : 0;
                        quitSign = new Location(w, x, y, z);
                    }
                    if (cfg.contains("maps.map." + w.getName() + ".specsign."))
                    {
                        int x = cfg.contains("maps.map." + w.getName() + ".specsign.x") ? cfg.getInt(("maps.map." + w.getName() + ".specsign.x")) : 0;
                        int y = cfg.contains("maps.map." + w.getName() + ".specsign.y") ? cfg.getInt(("maps.map." + w.getName() + ".specsign.y")) : 0;
                        int z = cfg.contains("maps.map." + w.getName() + ".specsign.z") ? cfg.getInt(("maps.map." + w.getName() + ".specsign.z")) : 0;
                        spec_dir = cfg.contains("maps.map." + w.getName() + ".specsign.dir") ? (cfg.getInt("maps.map." + w.getName() + ".specsign.dir")) : 0;
                        spec_loc = new Location(w, x, y, z);
                    }


                    // The lone spawn point is read with the same 0 defaults as the signs but has
                    // no direction.
                    if (cfg.contains("maps.map." + w.getName() + ".spawn."))
                    {
                        int x = cfg.contains("maps.map." + w.getName() + ".spawn.x") ? cfg.getInt("maps.map." + w.getName() + ".spawn.x") : 0;
                        int y = cfg.contains("maps.map." + w.getName() + ".spawn.y") ? cfg.getInt("maps.map." + w.getName() + ".spawn.y") : 0;
                        int z = cfg.contains("maps.map." + w.getName() + ".spawn.z") ? cfg.getInt("maps.map." + w.getName() + ".spawn.z") : 0;
                        spawn = new Location(w, x, y, z);
                    }
                    // Each entry is split on commas and only the first three parts are used. A
                    // malformed entry such as "1,64" throws, and that stops the whole load loop.
                    if (cfg.contains("maps.map." + w.getName() + ".spawns"))
                    {
                        List<String> SpawnLocations = cfg.getStringList("maps.map." + w.getName() + ".spawns");
                        for (String s : SpawnLocations)
                        {
                            String[] l = s.split(",");
                            int x = Integer.parseInt(l[0]);
                            int y = Integer.parseInt(l[1]);
                            int z = Integer.parseInt(l[2]);
                            spawns.add(new Location(w, x, y, z));
                        }
                    }
                    // The schematic stays null when absent; saveMaps writes it back only when it
                    // is not null.
                    String schematic = cfg.contains("maps.map." + w.getName() + ".schema") ? cfg.getString("maps.map." + w.getName() + ".schema") : null;

                    // The constructor arguments are positional: the start and quit signs come
                    // before their directions, and the spec sign and its direction come last.
                    m = new map(name, spawn, spawns, schematic, startSign, signfirstline, quitSign, start_dir, quit_dir, spec_loc,spec_dir);
                    // Going through addMap means every loaded map also gets its Round and a reload
                    // call. count rises even when addMap turns the map away as already present.
                    mapHandler.addMap(m);
                    count++;
                }
            }
            main.getIntance().getLogger().info("Loaded " + count + " Maps");
        }
    }

    /**
     * Returns the first map whose world name matches without regard to case, or null if none
     * matches.
     */
    public static map getMap(String wn)
    {
        for (map m : maps)
        {
            if (m.getWorld().equalsIgnoreCase(wn))
            {
                return m;
            }
        }
        return null;
    }

}
