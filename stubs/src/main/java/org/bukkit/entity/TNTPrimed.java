// Stand-in for a Bukkit primed TNT: its fuse and whether it burns (the fuse is not simulated).
package org.bukkit.entity;

public class TNTPrimed extends Entity {

	private int fuseTicks = 80;
	private boolean incendiary;

	public int getFuseTicks() { return fuseTicks; }

	public void setFuseTicks(int ticks) { fuseTicks = ticks; }

	public boolean isIncendiary() { return incendiary; }

	public void setIsIncendiary(boolean incendiary) { this.incendiary = incendiary; }
}
