/*
 * Lets a moderator pull an online player into the moderator's own current round through that
 * round's joinRound, and sends a message to both players.
 */
package de.bg.hitbox.commands;

import de.bg.hitbox.config.config;
import de.bg.hitbox.handler.RoundHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class invite {

  public static boolean onCommand(Player p, String Command, String[] args) {
    // The permission is checked before the argument count, so a sender without it never sees the
    // syntax hint.
    if (!(p.hasPermission("hitbox.mod.invite"))) {
      p.sendMessage("§cPermission denied!");
      return false;
    }
    if (args.length == 1) {
      if (Command.equalsIgnoreCase("invite")) {

        if (!RoundHandler.playerInRound(p)) {
          p.sendMessage(config.getINVITE_ERROR_01());
        } else {
          // Bukkit.getPlayer returns null when no online player matches the name, which leads to
          // INVITE_ERROR_02, and a target already in any round gets INVITE_ERROR_03.
          Player pl = Bukkit.getPlayer(args[0]);
          if (pl != null) {
            if (!RoundHandler.playerInRound(pl)) {
              RoundHandler.getRound(p).joinRound(pl);
              p.sendMessage(config.getINVITE_MESS_01());
              pl.sendMessage(config.getINVITE_Mess_02());
            } else {
              p.sendMessage(config.getINVITE_ERROR_03());
            }
          } else {
            p.sendMessage(config.getINVITE_ERROR_02());
          }
        }

      }
    }else {
      p.sendMessage(config.getINVITE_syntax());
    }
    return false;
  }

}
