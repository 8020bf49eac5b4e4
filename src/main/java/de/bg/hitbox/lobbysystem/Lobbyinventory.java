package de.bg.hitbox.lobbysystem;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the lobby selection menu: one slot per round, padded with "coming soon" icons.
 */
public class Lobbyinventory {
	
	/**
	 * Players already in a round get the quit hints instead of the menu.
	 */
	public static void openLobbySelector (Player player) {
		if (RoundHandler.playerInRound(player) == false) {
			// One slot more than the round count, because slot 0 always holds the placeholder.
			Inventory inv = Bukkit.createInventory(null,utils.inv_size(RoundHandler.getRounds().size()+1), config.getLOBBY_CHOOSE_LOBBY());
			
			ItemStack item = new ItemStack (Material.EYE_OF_ENDER);
			
			ItemStack notjet = new ItemStack(Material.ENDER_PEARL);//icon for when there is coming soon
			ItemMeta not = notjet.getItemMeta();
			not.setDisplayName("§cComing soon...");
			notjet.setItemMeta(not);
			
			int i=0;
			inv.setItem(0, notjet);
			for (i=0;i<RoundHandler.getRounds().size();i++) {
			ItemMeta eins = item.getItemMeta();//create new itemmeta
			eins.setDisplayName("§aLobby - "+(1+i));//set Lobby title
			
			List<String> list = new ArrayList<>();//Lore liste create with pleyeres ect.
			list.add("Online : " +RoundHandler.getRounds().get(i).getPlayers().size()+"/"+RoundHandler.getRounds().get(i).getMap().getCustomCFG().getMAX_PLAYERS()+" Player(s)");
			list.add(RoundHandler.getRounds().get(i).isStated() ? config.getROUND_STARTED():config.getROUND_WAITING());
			// Maps without a first sign line get an empty third lore line; '&' colour codes become
			// '§'.
			list.add(RoundHandler.getRounds().get(i).getMap().getSign_firstLine() != null ? RoundHandler.getRounds().get(i).getMap().getSign_firstLine().replace("&","§") : "");
			eins.setLore(list);//set Lore to itemmeta
			item.setItemMeta(eins);//setMeta (Title, lore) to item
			inv.setItem((1+i), item);//put the lobby item into its slot
			}
			// After the loop i equals the round count, which is also the last lobby's slot, so
			// filling starts one past it. With 3 rounds, slots 1–3 hold lobbies and slot 4 onward
			// holds the placeholder.
			for(int ii = i+1;ii < inv.getSize();ii++) {
				inv.setItem(ii, notjet);	
			}
			
			player.openInventory(inv);//show the selector to the player
		}else {
			player.sendMessage(config.getLobby_USING());//send help messages
			player.sendMessage(config.getSYNTAX_QUIT());
			return;
		}
	}
}
