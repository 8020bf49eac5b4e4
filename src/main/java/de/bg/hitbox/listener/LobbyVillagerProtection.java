/*
 * Cancels every damage event aimed at a villager whose custom name matches the dark aqua "HitBox -
 * Lobbys", ignoring case, so such villagers never take damage.
 */
package de.bg.hitbox.listener;

import org.bukkit.ChatColor;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class LobbyVillagerProtection implements Listener {

    @EventHandler
    public void onVillagerDMG(EntityDamageEvent e){
        if(e.getEntity() instanceof Villager && e.getEntity().getCustomName() != null
                && e.getEntity().getCustomName().equalsIgnoreCase(ChatColor.DARK_AQUA + "HitBox - Lobbys")) {
            e.setCancelled(true);
        }
    }
}
