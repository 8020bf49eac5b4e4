/*
 * Turns a right-click with an item named "§eSwarm" into a fireball aimed at a randomly chosen
 * nearby entity, for players in a started round. The handler first checks round membership and
 * start state through RoundHandler, then the click type and the item name. It then uses up the
 * held item, spawns the fireball above the player's eyes and asks HitEvent to refresh the
 * shooter's scoreboard. If the random pick is not a player, nothing is spawned and the item stays
 * in hand.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.listener.HitEvent;
import de.bg.hitbox.types.Round;

import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Swarm implements Listener {

    @EventHandler
    public void OnShootFireball(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        ItemStack item = p.getItemInHand();

        if (!RoundHandler.playerInRound(p)) return;

        Round round = RoundHandler.getRound(p);

        if (!round.isStated()) return;

        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if ((item.hasItemMeta()) && (item.getType() != Material.AIR) && (item != null) && item.getItemMeta().getDisplayName() != null && item.getItemMeta().getDisplayName().equalsIgnoreCase("§eSwarm")) {
                    // Cancelling stops the item's default right-click use. It happens before the
                    // target search, so it also applies when no fireball is fired.
                    e.setCancelled(true);

                    // The search box reaches 20 blocks from the player along each axis. An empty
                    // result ends the handler with the item still in hand.
                    List<Entity> tar = p.getNearbyEntities(20, 20, 20);
                    if (tar.isEmpty()) {
                        return;
                    }
                    Random r = new Random();
                    // nextInt(size) gives an index from 0 to size-1. For example, 3 nearby
                    // entities give 0, 1 or 2, each equally likely.
                    int ran = r.nextInt(tar.size());
                    Entity en = tar.get(ran);

                    if(!(en instanceof Player)) {
                        return;
                    }

                    final Player t = (Player) en;

                    // Setting the hand to null clears the whole held stack, not just one item.
                    p.setItemInHand(null);

                    Entity ball = p.getWorld().spawnEntity(p.getEyeLocation().add(0,1, 0), EntityType.FIREBALL);
                    for(int i = 0; i < 100; i++) {
                        // The velocity is the normalized vector from the fireball to the target,
                        // so its length is 1 whatever the distance.
                        Vector v = t.getLocation().toVector().subtract(ball.getLocation().toVector()).normalize();
                        ball.setVelocity(v);


                    }
                    // This fires onDamageChange for the shooter only, so only the shooter's
                    // scoreboard is rebuilt.
                    HitEvent.updateScorboard(p, round);
            }
        }
    }
}
