// Stand-in for Bukkit's ItemSpawnEvent: an item is dropped into a world.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

public class ItemSpawnEvent extends EntityEvent {

	public ItemSpawnEvent(Item item) { super(item); }

	@Override
	public Item getEntity() { return (Item) entity; }
}
