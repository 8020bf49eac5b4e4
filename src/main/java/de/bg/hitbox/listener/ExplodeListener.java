/*
 * Turns explosions in map worlds into flying debris. Each destroyed block is replaced by a falling
 * block with a random upward velocity. When a falling block lands, it becomes fire or air at
 * random one tick later. Explosions in other worlds are left unchanged. getRand and zufallsStatus
 * are shared random helpers that HitEvent also uses.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.util.Vector;

public class ExplodeListener implements Listener {

    @EventHandler
    public void OnChangeBlock(EntityChangeBlockEvent e){
        if(!(e.getEntity() instanceof FallingBlock)){
            return;
        }
        // Every falling block in a map world is handled this way, not only explosion debris.
        if(mapHandler.mapExists(e.getEntity().getWorld().getName())) {
            final World w = e.getEntity().getWorld();
            final Location loc = e.getEntity().getLocation();
            // The one-tick delay makes the replacement happen after the landing has been applied.
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(main.getIntance(), new Runnable() {
                @Override
                public void run() {
                    // Plays the block-break effect for whatever block type is at that spot.
                    Bukkit.getWorld(w.getName()).playEffect(loc, Effect.STEP_SOUND, w.getBlockAt(loc).getType());
                    if(zufallsStatus()){
                        w.getBlockAt(loc).setType(Material.FIRE);
                    }else{
                        w.getBlockAt(loc).setType(Material.AIR);
                    }
                }
            }, 1L);
        }
    }

    @EventHandler
    public void onExplode(EntityExplodeEvent e){
        if(mapHandler.mapExists(e.getEntity().getWorld().getName())){
            List<Block> list = e.blockList();
            for(Block b : list){
                Location loc = b.getLocation();
                // Data value 0 is passed, so the falling block uses the material's default
                // variant.
                FallingBlock bl = b.getWorld().spawnFallingBlock(loc, b.getType(), (byte)0);
                // Horizontal speeds fall in [-0.5, 0.5) and vertical speed in [0, 7).
                double x = getRand(0.5, -0.5);
                double y = getRand(7, 0);
                double z = getRand(0.5, -0.5);
                bl.setVelocity(new Vector(x, y, z));
                bl.setDropItem(false);
                // The source block is cleared here, and setDropItem(false) keeps the falling block
                // from dropping an item.
                b.setType(Material.AIR);

            }
        }
    }

    /**
     * Maps Math.random's [0, 1) onto [min, max). For example, getRand(2, -2) with a random value
     * of 0.75 gives 0.75 * 4 - 2 = 1.
     */
    public static double getRand(double max, double min){
        return (Math.random() * (max - min)) + min;
    }

    /**
     * Returns true with a probability of one half.
     */
    public static boolean zufallsStatus(){
        return Math.random() >= 0.5;
    }
}
