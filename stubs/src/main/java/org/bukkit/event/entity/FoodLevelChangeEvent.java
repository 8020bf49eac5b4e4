// Stand-in for Bukkit's FoodLevelChangeEvent: a human's food level is about to change.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;

public class FoodLevelChangeEvent extends EntityEvent {

	private int level;

	public FoodLevelChangeEvent(HumanEntity what, int level) { super(what); this.level = level; }

	@Override
	public HumanEntity getEntity() { return (HumanEntity) entity; }

	public int getFoodLevel() { return level; }

	public void setFoodLevel(int level) { this.level = level; }
}
