// Stand-in for Bukkit's PlayerPickupItemEvent: a player walks over an item.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {

	private final Item item;

	public PlayerPickupItemEvent(Player player, Item item) { super(player); this.item = item; }

	public Item getItem() { return item; }
}
