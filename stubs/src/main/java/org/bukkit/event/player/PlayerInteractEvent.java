// Stand-in for Bukkit's PlayerInteractEvent: a click on air or on a block with the item in hand.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {

	private final Action action;
	private final Block clicked;

	public PlayerInteractEvent(Player player, Action action, Block clicked) { super(player); this.action = action; this.clicked = clicked; }

	public Action getAction() { return action; }

	public Block getClickedBlock() { return clicked; }

	public ItemStack getItem() { return player.getItemInHand(); }
}
