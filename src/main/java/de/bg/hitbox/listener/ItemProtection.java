/*
 * Removes items that spawn in map worlds unless they are recognised game items. An item stays when
 * its display name contains "dropped", as impactGranate's thrown grenades do, or when it matches,
 * ignoring case, a display name in randomItemSpawner.itemList. Items without meta or without a
 * display name are removed.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.lobbysystem.randomItemSpawner;

import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class ItemProtection implements Listener {

    @EventHandler
    public void onItemSpawn(ItemSpawnEvent event) {
        if(mapHandler.mapExists(event.getEntity().getWorld().getName())){

            boolean b = false;

            // The spawned item is checked against every entry in itemList, and one match is
            // enough. Because every check runs inside this loop, an empty itemList keeps no item.
            for(ArrayList<ItemStack> itemStack : randomItemSpawner.itemList){
                for(ItemStack i : itemStack){

                    String name = i.getItemMeta().getDisplayName();

                    if((!(event.getEntity().getItemStack().hasItemMeta()) ||
                            (event.getEntity().getItemStack().getItemMeta().getDisplayName() == null))) {
                        continue;
                    }

                    if (event.getEntity().getItemStack().getItemMeta().getDisplayName().contains("dropped")){

                        b = true;

                    }
                    else if(event.getEntity().getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(name)) {

                        b = true;

                    }
                }
            }

            if(!(b)) {

                // Removal happens on the spawn event, so unrecognised items disappear as soon as
                // they appear.
                event.getEntity().remove();

            }

        }
    }
}
