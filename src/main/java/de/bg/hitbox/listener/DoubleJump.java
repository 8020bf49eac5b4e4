/*
 * Provides a double jump in map worlds, using the flight toggle as the trigger and the experience
 * bar as a cooldown display. A jump is only allowed when the bar is full. It empties the bar and
 * launches the player. exp then refills the bar in steps every 2 ticks, while a delayed task
 * re-enables flight after the configured cooldown. Fall damage to players in map worlds is
 * cancelled, so landings cost nothing. Creative players and jetpack users are left alone.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.mapHandler;
import de.bg.hitbox.items.JetPack;
import de.bg.hitbox.main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class DoubleJump implements Listener {

	public double height = config.getDOUBLE_JUMP_HEIGHT();

	public double multiply = config.getDOUBLE_JUMP_MULTI();

	/**
	 * The cooldown is in ticks; half of it is the number of refill steps in exp.
	 */
	private static Long DOUBLE_JUMP_COOLDOWN = config.getDOUBLE_JUMP_COOLDOWN();

	@EventHandler
	public void onFallDamange(EntityDamageEvent e) {
		Entity entity = e.getEntity();
		if ((entity instanceof Player))
			if ((e.getCause() == EntityDamageEvent.DamageCause.FALL)
					&& (mapHandler.mapExists(e.getEntity().getWorld().getName()))) {
				// This applies to every player's fall in a map world, not only falls after a jump.
				e.setCancelled(true);
			}
	}

	@EventHandler
	public void onFly(PlayerToggleFlightEvent e) {
		if ((!mapHandler.mapExists(e.getPlayer().getWorld().getName()))
				|| (e.getPlayer().getGameMode() == GameMode.CREATIVE))
			return;
		final Player p = e.getPlayer();
		if (JetPack.is_using.contains(p.getName()))
			return;
		// Cancelling and setFlying(false) keep the toggle from starting flight; the toggle only
		// serves as the jump input.
		e.setCancelled(true);
		p.setFlying(false);
		// The check requires exactly 1.0, which exp's last step sets, so a jump needs a fully
		// refilled bar.
		if (p.getExp() == 1.0F) {
			p.setAllowFlight(false);
			p.setExp(0.0F);
			exp(p, 0.0F);
			// Horizontal speed is the view direction times multiply, and vertical speed is set to
			// 1 + height whatever the pitch.
			p.setVelocity(p.getLocation().getDirection().multiply(this.multiply)
					.setY(1.0D + this.height));
			p.setFallDistance(0.0F);
			p.getLocation().getWorld().playSound(p.getLocation(),
					Sound.ENDERDRAGON_WINGS, 1.0F, 1.0F);
			main.getIntance()
					.getServer()
					.getScheduler()
					.scheduleSyncDelayedTask(
							main.getIntance(), new Runnable() {
								@Override
								public void run() {
									p.playSound(p.getLocation(), Sound.FIZZ,
											1.0F, 1.0F);
									// Re-allowing flight after DOUBLE_JUMP_COOLDOWN ticks lets the
									// next toggle fire this handler again.
									p.setAllowFlight(true);
								}
							}, DOUBLE_JUMP_COOLDOWN);
		}
	}

	public static void exp(final Player p, final float step) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(main.getIntance(),
				new Runnable() {
					@Override
					public void run() {
						// With a cooldown of 40, half is 20. Steps 0 to 19 set the bar to 1/20,
						// 2/20 … 20/20, one step per 2 ticks, so it fills in 40 ticks. Integer
						// division makes an odd cooldown such as 41 also use 20 steps.
						if (!(step >= DoubleJump.DOUBLE_JUMP_COOLDOWN / 2L)) {
							float exp = (step + 1.0F)
									/ (DoubleJump.DOUBLE_JUMP_COOLDOWN / 2L);
							p.setExp(exp);
							exp(p, step + 1.0F);
						}
					}
				}, 2L);
	}
}
