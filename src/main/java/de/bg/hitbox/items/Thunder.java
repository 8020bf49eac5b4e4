/*
 * Lets a player in a started round right-click an item named "§bThunder" to strike lightning at
 * every entity within 10 blocks along each axis. The default interaction is cancelled, the held
 * stack is used up and HitEvent then refreshes the user's scoreboard.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.listener.HitEvent;
import de.bg.hitbox.types.Round;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Thunder implements Listener {

    @EventHandler
    public void OnShootLightning(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        ItemStack item = p.getItemInHand();

        if (!RoundHandler.playerInRound(p)) return;

        Round round = RoundHandler.getRound(p);

        if (!round.isStated()) return;

        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if ((item.hasItemMeta()) && (item.getType() != Material.AIR) && (item != null) && item.getItemMeta().getDisplayName() != null && item.getItemMeta().getDisplayName().equalsIgnoreCase("§bThunder")) {
                e.setCancelled(true);

                // The hand is cleared before the strikes, so the stack is spent even when no
                // entity is nearby.
                p.setItemInHand(null);
                // Each entity gets one strike at its own location. With nothing nearby the loop
                // does nothing.
                for (Entity en : p.getNearbyEntities(10, 10, 10)) {
                    Location loc = en.getLocation();
                    en.getWorld().spawnEntity(loc, EntityType.LIGHTNING);
                }
                HitEvent.updateScorboard(p, round);
            }
        }
    }
}
