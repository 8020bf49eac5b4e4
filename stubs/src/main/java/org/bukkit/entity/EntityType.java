// Stand-in for Bukkit's EntityType: the kinds of entity HitBox spawns, each with its stand-in class.
package org.bukkit.entity;

public enum EntityType {
	DROPPED_ITEM(Item.class), FALLING_BLOCK(FallingBlock.class), PRIMED_TNT(TNTPrimed.class), SMALL_FIREBALL(SmallFireball.class),
	FIREBALL(Fireball.class), ARROW(Arrow.class), LIGHTNING(LightningStrike.class), VILLAGER(Villager.class), PLAYER(Player.class);

	private final Class<? extends Entity> clazz;

	EntityType(Class<? extends Entity> clazz) { this.clazz = clazz; }

	public Class<? extends Entity> getEntityClass() { return clazz; }

	public static EntityType of(Class<?> c) {
		for (EntityType t : values()) {
			if (t.clazz == c) return t;
		}
		return null;
	}
}
