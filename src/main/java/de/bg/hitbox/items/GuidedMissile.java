/*
 * Turns an item named §aMissile into a homing arrow when its holder left- or right-clicks air. No
 * round check is made, and the item stays in hand. The arrow is spawned at the eye location, and a
 * task re-queues itself every tick to steer it.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class GuidedMissile implements Listener{
	
	@EventHandler
	public void onfiremissile(PlayerInteractEvent e){
		final Player p = e.getPlayer();
		
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_AIR)
				&& p.getItemInHand().hasItemMeta() && "§aMissile".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
			final Arrow a = (Arrow) p.getWorld().spawnEntity(p.getEyeLocation(), EntityType.ARROW);
			Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {
				public void run() {
				// Ends the loop once the arrow is gone; otherwise the task keeps rescheduling
				// itself.
				if(a.isDead()) return;
				// Each other player within a 10-block box resets the velocity to a unit vector
				// toward their feet. With several targets the last one iterated wins, and the
				// speed is one block per tick.
				for(Entity en : a.getNearbyEntities(10, 10, 10)){
					if(en instanceof Player){
						Player t = (Player) en;
						// The thrower is skipped by a name comparison that ignores case.
						if(!t.getName().equalsIgnoreCase(p.getName())){
							Location l = t.getLocation();
							a.setVelocity(l.toVector().subtract(a.getLocation().toVector()).normalize());
						}
					}
				}
				Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), this, 1L);
				}
			}, 1L);
		}
		
	}

}
