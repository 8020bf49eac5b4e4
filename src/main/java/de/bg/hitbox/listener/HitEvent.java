/*
 * Replaces normal damage in map worlds with knockback. Damage is added up per player in the shared
 * damage map, and the player is pushed with a force that grows with that total, while actual
 * damage is set to zero. Player hits push along the attacker's view and fire raises the total.
 * Lava and void hand the player to the round's onDead, and other causes push in a random
 * direction. After each change, updateScorboard fires onDamageChange so DamageListener redraws
 * scoreboards.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.config.config;
import de.bg.hitbox.event.onDamageChange;
import de.bg.hitbox.handler.RoundHandler;
import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.types.Round;
import de.bg.hitbox.types.map;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.util.Vector;

public class HitEvent implements Listener {

	/**
	 * Accumulated damage per player, read by DamageListener. onJoin seeds it with 0, and a missing
	 * key counts as 0 wherever it is read.
	 */
	public static HashMap<Player, Double> damage = new HashMap<>();

	/**
	 * The configured divisor turns the damage total into knockback speed.
	 */
	private static float damage_div = config.getDAMAGE_DIV();

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (!damage.containsKey(p)) {
			damage.put(p, 0.0D);
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void hitbyPlayer(EntityDamageByEntityEvent e) {

		boolean b = mapHandler.mapExists(e.getEntity().getWorld().getName());

		if ((!(e.getEntity() instanceof Player))
				|| (!(e.getDamager() instanceof Player))) {
			return;
		}

		if (!b) {
			return;
		}

		// The round is found through the map of the victim's world.
		map m = mapHandler.getMap(e.getEntity().getWorld().getName());
		Round r = RoundHandler.getRound(m);

		// Check if started
		if (!(r.isStated()))  {
			// Hits before the round starts are cancelled entirely, so they cause neither damage
			// nor knockback.
			e.setCancelled(true);
			return;
		}


		final Player p = (Player) e.getEntity();
		final Player d = (Player) e.getDamager();
		final Vector v = d.getEyeLocation().getDirection();

		double dam = e.getDamage();

		// Setting damage to 0 keeps the hit from lowering health, so only the knockback applies.
		e.setDamage(0.0D);

		Double dwert = damage.get(p);

		if (dwert == null) {
			dwert = 0.0D;
		}

		double iwert = dam + dwert.doubleValue();

		damage.put(p, iwert);

		// With damage_div 10 and a total of 25, a view direction of (0.6, -0.5, 0.8) gives (1.5,
		// 1.25, 2.0). A negative vertical part is flipped, so a downward hit still lifts the
		// victim.
		Vector ausrichtung = new Vector(v.getX() * iwert / damage_div, v
				.getY() < 0 ? v.getY() * iwert / damage_div * -1 : v.getY() * iwert / damage_div,
				v.getZ() * iwert / damage_div);

        // Stores d as p's latest attacker in the round.
        r.lastDamager.put(p, d);

		p.setVelocity(ausrichtung);

        // Every round player is redrawn, since every sidebar shows the victim's health.
        for (Player pl : r.getPlayers()) {
            updateScorboard(pl, r);
        }
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onHit(EntityDamageEvent e) {
		if ((e.getEntity() instanceof Player))
			if (((e.getCause() == EntityDamageEvent.DamageCause.FIRE) || (e
					.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK))
					&& (mapHandler.mapExists(e.getEntity().getWorld()
							.getName()))) {
				// Each fire event adds its damage plus 1 to the total. For example, 1.0 on a total
				// of 10 gives 12. Fire causes no knockback.
				Double dwert = damage.get(e.getEntity());
				if (dwert == null)
					dwert = 0.0D;
				double iwert = e.getDamage() + dwert.doubleValue() + 1.0D;
				damage.put((Player) e.getEntity(), iwert);
                Round r = RoundHandler.getRound((Player) e.getEntity());
                if (r != null) {
                    for (Player p : r.getPlayers()) {
                        updateScorboard(p, r);
                    }
                }
				e.setDamage(0.0D);
			} else if ((e.getCause() != EntityDamageEvent.DamageCause.ENTITY_ATTACK)
					&& (e.getCause() != EntityDamageEvent.DamageCause.FALL)
					&& (e.getCause() != EntityDamageEvent.DamageCause.FIRE)
					&& (e.getCause() != EntityDamageEvent.DamageCause.FIRE_TICK)
					&& (mapHandler.mapExists(e.getEntity().getWorld().getName()))) {
				// && binds tighter than ||, so the condition reads LAVA or (VOID and player). The
				// outer check already requires a player, so both causes land here.
				if ((e.getCause() == EntityDamageEvent.DamageCause.LAVA)
						|| (e.getCause() == EntityDamageEvent.DamageCause.VOID)
						&& ((e.getEntity() instanceof Player))) {

					e.setDamage(0.0D);
					Player p = (Player) e.getEntity();
					map m = mapHandler.getMap(p.getWorld().getName());
					if (m != null) {
						Round r = RoundHandler.getRound(m);
						if ((r != null) && (r.isPlayerInRound(p))) {
							r.onDead(p);
							// Clears the experience bar that DoubleJump uses as its cooldown
							// display.
							p.setExp(0.0F);
						}
					}
				} else if ((e.getEntity() instanceof Player)) {
					Player p = (Player) e.getEntity();
					double dam = e.getDamage();
					e.setDamage(0.0D);
					Double dwert = damage.get(p);
					if (dwert == null)
						dwert = 0.0D;
					double iwert = dam + dwert.doubleValue();
					damage.put(p, iwert);
					// The push direction is random, with x and z in [-2, 2) and y in [1, 2), so it
					// always points upward. It is scaled by total/damage_div; for example, a total
					// of 20 with divisor 10 doubles it.
					double x = ExplodeListener.getRand(2.0D, -2.0D);
					double y = ExplodeListener.getRand(2.0D, 1.0D);
					double z = ExplodeListener.getRand(2.0D, -2.0D);
					Vector v = new Vector(x, y, z).multiply(iwert / damage_div);
					p.setVelocity(v);
                    Round r = RoundHandler.getRound(p);
                    if (r != null) {
                        for (Player pl : r.getPlayers()) {
                            updateScorboard(pl, r);
                        }
                    }
				}
			}
	}

    /**
     * Fires onDamageChange synchronously, and DamageListener then rebuilds player's scoreboard for
     * round r.
     */
    public static void updateScorboard(Player player, Round r) {
        onDamageChange event = new onDamageChange(player, r);
        Bukkit.getServer().getPluginManager().callEvent(event);
    }
}
