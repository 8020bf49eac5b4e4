/*
 * Turns clicks in the lobby selector inventory into joining a round, going by the lobby number in
 * the clicked item's display name.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;

import java.sql.SQLException;
import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class onInventoryClick implements Listener {
	public ArrayList<String> gr = new ArrayList<String>();	
	@EventHandler
	public void onClickInv(InventoryClickEvent e) throws SQLException {
		Inventory inv = e.getInventory();
		Player p = (Player) e.getWhoClicked();
		ItemStack item = e.getCurrentItem();
		if(inv.getName().equalsIgnoreCase(config.getLOBBY_CHOOSE_LOBBY())){
            // Every click in the selector is cancelled, so players cannot take items out, even
            // clicks on empty slots.
            e.setCancelled(true);
            if(item == null || !item.hasItemMeta() || item.getItemMeta().getDisplayName() == null) return;
			if(item.getItemMeta().getDisplayName().contains("§aLobby - ")){
				// The "§aLobby - " prefix is ten characters, so "§aLobby - 3" gives 3, which picks
				// the round at list index 2.
				int id = Integer.parseInt(item.getItemMeta().getDisplayName().substring(10));
				if(id != 0){
					
					// If joinRound returns false, the player is told the round has already
					// started.
					if(RoundHandler.getRounds().get(id-1).joinRound(p)){
		                p.sendMessage(config.getLOBBY_YOU_GOT_ADDED());
		                Round r = RoundHandler.getRounds().get(id-1);
		                r.sendChatToAll(p.getName()+" joined");
					}  else p.sendMessage(config.getROUND_ALLREADY_STARTED());
				}
			}
		}
	}
}
