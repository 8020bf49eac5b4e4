/*
 * Fires rockets. Right-clicking in a running round with an item named like the configured rocket
 * launcher name launches a small fireball labelled raketenwerferprojektil at three times its
 * launch speed and removes the held stack. OnHit watches projectile impacts. For fireballs with
 * that label in a world known to mapHandler, it spawns incendiary primed TNT at the impact point.
 * The label is the only link between the two handlers.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.types.Round;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Raketenwerfer implements Listener {
	
	public int id = 0;
	

	@EventHandler
	public void OnHit(ProjectileHitEvent e){
		// Only worlds registered as maps are handled, so a labelled fireball hitting in any other
		// world does nothing here.
		if(e.getEntity() instanceof SmallFireball && mapHandler.mapExists(e.getEntity().getWorld().getName())){
			if(e.getEntity().getCustomName() != null && e.getEntity().getCustomName().equalsIgnoreCase("raketenwerferprojektil")){
				// explode immediately where the rocket hit
				TNTPrimed tnt = e.getEntity().getLocation().getWorld().spawn(e.getEntity().getLocation(), TNTPrimed.class);
				// Incendiary makes the TNT blast start fires.
				tnt.setIsIncendiary(true);
				tnt.setFuseTicks(0);
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		ItemStack item = e.getPlayer().getItemInHand();
		final Player p = e.getPlayer();
		if (!RoundHandler.playerInRound(p))
			return;
		final Round r = RoundHandler.getRound(p);
		if (!r.isStated()) {
			return;
		}
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;
		if(!item.hasItemMeta() || item == null || item.getType() == Material.AIR || item.getItemMeta().getDisplayName() == null){
			return;
		}
		
		if(item.getItemMeta().getDisplayName().equalsIgnoreCase(config.getRAKETENWERFER().replace("&", "§"))){
			SmallFireball sm = e.getPlayer().launchProjectile(SmallFireball.class);
			sm.setCustomName("raketenwerferprojektil");
			// Multiplying the launch velocity by 3 keeps its direction while tripling its speed.
			sm.setVelocity(sm.getVelocity().multiply(3));
			
			// The whole held stack is cleared, so one launcher item gives one shot.
			e.getPlayer().setItemInHand(null);
		}
		
		
	}
	

}
