// Stand-in for Bukkit's Sign block state: four lines of text.
package org.bukkit.block;

public class Sign extends BlockState {

	public Sign(Block block) { super(block); }

	public String getLine(int index) { return lines[index]; }

	public void setLine(int index, String line) { lines[index] = line; }

	public String[] getLines() { return lines.clone(); }
}
