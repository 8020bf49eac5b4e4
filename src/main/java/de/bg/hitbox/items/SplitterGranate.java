/*
 * Throws a fragmentation grenade on a right-click in a running round with any non-air item whose
 * display name matches the configured splitter name. A fireball item renamed dropped is thrown
 * from the eyes at 2.5 times the view direction, and the held stack is removed. 40 ticks later a
 * task creates an explosion of power 5.5 with fire at the dropped item's location. Compared with
 * HE_Granate it flies faster, goes off sooner, makes a smaller blast and accepts any material.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.main;
import de.bg.hitbox.types.Round;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SplitterGranate implements Listener {

	
	@EventHandler
	public void throwGrenade(PlayerInteractEvent e){
		
		final Player p = e.getPlayer();
		ItemStack item = p.getItemInHand();
		
		if(!RoundHandler.playerInRound(p))
			return;
		
		Round r = RoundHandler.getRound(p);
		
		if(!r.isStated()){
			return;
		}
		
		if(e.getAction() != Action.RIGHT_CLICK_AIR 
		&& e.getAction() != Action.RIGHT_CLICK_BLOCK
		)
			return;
			
		
		Location loc = p.getEyeLocation();
		
		if(item.hasItemMeta() && item.getType() != Material.AIR && item != null && item.getItemMeta().getDisplayName() != null){
			
			if(item.getItemMeta().getDisplayName().equalsIgnoreCase(config.getS_NADE_NAME())){
				
				e.setCancelled(true);
				
				ItemStack sNade = new ItemStack(Material.FIREBALL);
				ItemMeta sNade_meta = sNade.getItemMeta();
				sNade_meta.setDisplayName("dropped");
				
				sNade.setItemMeta(sNade_meta);
				
				final Item b = p.getWorld().dropItemNaturally(loc, sNade);
				p.setItemInHand(null);
				
				// The direction is a unit vector, so the initial speed is 2.5 blocks per tick.
				b.setVelocity(p.getEyeLocation().getDirection().multiply(2.5D));
				
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {
					
					@Override
					public void run() {
						Location bloc = b.getLocation();
						// The world is resolved by the thrower's world name at the moment the task
						// runs.
						Bukkit.getWorld(p.getWorld().getName()).createExplosion(bloc, 5.5f, true);
					}
				}, 40L);
				
				
			}
		}
	}
}
