// Stand-in for a Bukkit inventory: a title and slots that keep copies of what is set.
package org.bukkit.inventory;

public class Inventory {

	private final String title;
	protected final ItemStack[] items;

	public Inventory(int size, String title) { this.items = new ItemStack[size]; this.title = title; }

	public String getName() { return title; }

	public int getSize() { return items.length; }

	public ItemStack getItem(int index) { return items[index]; }

	public void setItem(int index, ItemStack item) { items[index] = item == null ? null : item.clone(); }

	public ItemStack[] getContents() { return items.clone(); }

	public void setContents(ItemStack[] contents) {
		for (int i = 0; i < items.length; i++) setItem(i, i < contents.length ? contents[i] : null);
	}

	/**
	 * Fills only the first empty slot, while Bukkit merges matching stacks and returns leftovers.
	 */
	public void addItem(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) { setItem(i, item); return; }
		}
	}

	public void clear() { java.util.Arrays.fill(items, null); }

	public void setMaxStackSize(int size) {}
}
