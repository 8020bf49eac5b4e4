/*
 * Handles the setinmapspawn command. A player who holds the admin permission and gives no
 * arguments, while standing in a world that mapHandler knows as a map, has the item in hand saved
 * in oldPItem. That item is replaced by a stick renamed SpawnSelector, and the player gets two
 * info messages from config.
 */
package de.bg.hitbox.commands;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.types.map;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class setinmapspawn {
	
	private static String denied = "§cPermission denied";
	private static String ERROR_01 = "§cusage: /setinmapspawn";
	
	/**
	 * One stick instance is shared by all players, and its display name is set again on each use.
	 */
	private static ItemStack setTool = new ItemStack(Material.STICK);
	/**
	 * Keyed by player. A player who already has an entry is skipped, so repeating the command
	 * never overwrites the original item saved here.
	 */
	public static HashMap<Player, ItemStack> oldPItem = new HashMap<>();
	
    @SuppressWarnings("deprecation")
	public static boolean onCommand(Player p, String Command, String[] args){
        
        if(Command.equalsIgnoreCase("setinmapspawn")){
            if(p.hasPermission("hitbox.admin.setinmapspawn") ){
            	if(args.length == 0){
            		// Looks up the map by the name of the player's current world. Outside a known
            		// map, or with an entry already in oldPItem, nothing happens and no message is
            		// sent.
            		map m = mapHandler.getMap(p.getWorld().getName());
            		if(m != null){
            			if(!oldPItem.containsKey(p)){
	            			oldPItem.put(p, p.getItemInHand());
	            			ItemMeta im = setTool.getItemMeta();
	            			im.setDisplayName("§aSpawnSelector");
	            			setTool.setItemMeta(im);
	            			p.setItemInHand(setTool);
	            			p.sendMessage(config.getSETINMAPSPAWN_INFO_01());
	            			p.sendMessage(config.getSETINMAPSPAWN_INFO_02());
            			}
            		}
            	}else{
            		p.sendMessage(ERROR_01);
            	}
            	
            }else{
                p.sendMessage(denied);
            }
        }
        
        // Returns false on every path, including success.
        return false;
    }
    

}
