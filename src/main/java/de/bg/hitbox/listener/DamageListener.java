/*
 * Rebuilds one player's scoreboard whenever an onDamageChange event arrives, as fired by
 * HitEvent.updateScorboard. It shows each round player's health in the sidebar and each player's
 * accumulated damage from HitEvent.damage below their names. It also writes the event player's
 * damage into that player's experience level.
 */
package de.bg.hitbox.listener;

import de.bg.hitbox.config.config;
import de.bg.hitbox.event.onDamageChange;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class DamageListener implements Listener {


    @EventHandler
    public void onDamage(onDamageChange e) {

        Player p = e.getPlayer();

        final List<Player> players = e.getRound().getPlayers();

        Scoreboard b = null;
        Objective damage;
        Objective leben;

        // A new scoreboard per event means no earlier scores carry over, so each call shows only
        // current values.
        b = Bukkit.getScoreboardManager().getNewScoreboard();

        damage = b.registerNewObjective("damage", "dummy");
        leben = b.registerNewObjective("leben", "dummy");

        p.setLevel(getSchaden(p));

        leben.setDisplaySlot(DisplaySlot.SIDEBAR);
        leben.setDisplayName(config.getLEBEN_NAME());
        for (Player pl : players) {
            // Health is cast to int, so 17.5 shows as 17.
            leben.getScore("§a" + pl.getName() + " :").setScore((int) pl.getHealth());
        }
        damage.setDisplayName(config.getSCHADEN_NAME());
        damage.setDisplaySlot(DisplaySlot.BELOW_NAME);
        for (Player pl : players) {
            damage.getScore(pl).setScore(getSchaden(pl));
        }
        p.setScoreboard(b);
    }

    /**
     * A player with no entry in HitEvent.damage counts as 0. The stored double is truncated, so
     * 12.9 gives 12.
     */
    public int getSchaden(Player p) {
        if(!HitEvent.damage.containsKey(p)) {
            return 0;
        }
        return HitEvent.damage.get(p).intValue();
    }
}
