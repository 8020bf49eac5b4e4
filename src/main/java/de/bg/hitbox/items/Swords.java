/*
 * Names picked-up swords and sets their starting durability while a round runs, then raises the
 * held named sword's durability value each time its holder hits another player. pickupSword maps
 * each of five sword materials to a fixed name and durability. userSword recognises a sword only
 * by those names, so both handlers depend on the same name strings. Both handlers do nothing for
 * players outside a round or in a round that has not started.
 */
package de.bg.hitbox.items;

import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.types.Round;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Swords implements Listener {

    @EventHandler
    public void pickupSword(PlayerPickupItemEvent e) {

        Item item = e.getItem();
        Player p = e.getPlayer();

        if (!(RoundHandler.playerInRound(p))) return;

        Round round = RoundHandler.getRound(p);

        if (!(round.isStated())) return;

        // Edits to this meta only reach the stack through the setItemMeta call at the end.
        ItemMeta meta = item.getItemStack().getItemMeta();
        // Starting durability values are wooden 2, stone 3, iron 4, gold 5 and diamond 7.
        if (item.getItemStack().getType() == Material.WOOD_SWORD) {

            meta.setDisplayName("§eBoken");
            item.getItemStack().setDurability((short) 2);

        } else if (item.getItemStack().getType() == Material.STONE_SWORD) {

            meta.setDisplayName("§eStoneSword");
            item.getItemStack().setDurability((short) 3);

        } else if (item.getItemStack().getType() == Material.IRON_SWORD) {

            meta.setDisplayName("§eKartana");
            item.getItemStack().setDurability((short) 4);

        } else if (item.getItemStack().getType() == Material.GOLD_SWORD) {

            meta.setDisplayName("§eKingSword");
            item.getItemStack().setDurability((short) 5);

        } else if(item.getItemStack().getType() == Material.DIAMOND_SWORD) {

            meta.setDisplayName("§eExcalibur");
            item.getItemStack().setDurability((short) 7);

        }
        // For any other material the unchanged meta is written back, so other pickups keep their
        // names.
        item.getItemStack().setItemMeta(meta);
    }
    @EventHandler
    public void userSword(EntityDamageByEntityEvent e) {

        // Only player-on-player hits count, and the damager is the one whose held sword changes.
        if ((e.getEntity() instanceof Player) && (e.getDamager() instanceof Player)) {
            final Player p = (Player) e.getDamager();

            if (!(RoundHandler.playerInRound(p))) return;

            Round round = RoundHandler.getRound(p);

            if (!(round.isStated())) return;

            final ItemStack item = p.getItemInHand();

            // Items without meta or without a display name are skipped. The display name alone
            // decides which sword it is.
            if ((item.hasItemMeta()) && (item.getType() != Material.AIR) && (item != null) && !(item.getItemMeta().getDisplayName() == null)) {

                short dur = item.getDurability();

                // Every matching name adds one to the durability value. For example, a Kartana
                // picked up at 4 reads 5 after one hit and 6 after two. All five branches do the
                // same increment.
                if (item.getItemMeta().getDisplayName().equalsIgnoreCase("§eBoken")) {

                    dur++;
                    item.setDurability(dur);

                } else if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§eKingSword")) {

                    dur++;
                    item.setDurability(dur);

                } else if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§eKartana")) {

                    dur++;
                    item.setDurability(dur);

                } else if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§eExcalibur")) {

                    dur++;
                    item.setDurability(dur);

                }else if(item.getItemMeta().getDisplayName().equalsIgnoreCase("§eStoneSword")) {

                    dur++;
                    item.setDurability(dur);

                }
            }
        }
    }
}
