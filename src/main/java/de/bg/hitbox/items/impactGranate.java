/*
 * Throws a grenade when a player in a started round right-clicks with a fireball item whose name
 * matches the configured grenade name, then explodes it once it lands. throwGrenade drops a new
 * fireball item named "dropped" at eye height and launches it along the view direction. It then
 * hands the item to zuenden, which polls it on the server thread until it explodes. The "dropped"
 * name is what ItemProtection's spawn check accepts in map worlds.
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

public class impactGranate implements Listener {

    @EventHandler
    public void throwGrenade(PlayerInteractEvent e) {

        final Player p = e.getPlayer();

        ItemStack item = p.getItemInHand();

        if (!RoundHandler.playerInRound(p)) return;

        Round round = RoundHandler.getRound(p);

        if (!round.isStated()) return;

        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {

            Location loc = p.getEyeLocation();

            if ((item.hasItemMeta()) && (item.getType() == Material.FIREBALL) && (item != null)
                    && item.getItemMeta().getDisplayName() != null && item.getItemMeta().getDisplayName().equalsIgnoreCase(config.getI_NADE())) {

                e.setCancelled(true);

                // A new stack is dropped instead of the held one, so the thrown item carries the
                // "dropped" name rather than the grenade name.
                ItemStack iNade = new ItemStack(Material.FIREBALL);
                ItemMeta iNade_meta = iNade.getItemMeta();
                iNade_meta.setDisplayName("dropped");
                iNade.setItemMeta(iNade_meta);

                final Item b = p.getWorld().dropItemNaturally(loc, iNade);

                // Clearing the hand spends the whole held stack.
                p.setItemInHand(null);

                // The launch speed is three times the unit view direction, about 3 blocks per
                // tick.
                b.setVelocity(p.getEyeLocation().getDirection().multiply(3));

                zuenden(b);

            }
        }
    }

    // Checks every 5 ticks and explodes once the grenade is gone or has landed
    public void zuenden(final Item i){
        // Each run either explodes or schedules exactly one new run, so one pending task exists
        // per grenade until it explodes.
        Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {

            @Override
            public void run() {
                Location bloc = i.getLocation();
                // An item that is no longer valid still reports a location, and that location
                // becomes the blast centre.
                if(!i.isValid()){
                    // The blast has power 4 with fire enabled. The world is looked up again by the
                    // item's world name.
                    Bukkit.getWorld(i.getWorld().getName()).createExplosion(bloc, 4f, true);
                }else if(i.isOnGround()){
                    Bukkit.getWorld(i.getWorld().getName()).createExplosion(bloc, 4f, true);
                }else{
                    // Rescheduling instead of looping keeps the server thread free while the
                    // grenade flies.
                    zuenden(i);
                }
            }
        }, 5L);
    }
}
