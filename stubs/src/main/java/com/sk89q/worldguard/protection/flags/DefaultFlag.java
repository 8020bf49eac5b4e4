// Stand-in for WorldGuard's DefaultFlag: the built-in flags HitBox sets.
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {
	public static final StateFlag PVP = new StateFlag("pvp", true);
	public static final StateFlag TNT = new StateFlag("tnt", true);
	public static final StateFlag BUILD = new StateFlag("build", true);
	public static final StateFlag BLOCK_BREAK = new StateFlag("block-break", true);
	public static final StateFlag CREEPER_EXPLOSION = new StateFlag("creeper-explosion", true);
	public static final StateFlag OTHER_EXPLOSION = new StateFlag("other-explosion", true);
	public static final StateFlag FIRE_SPREAD = new StateFlag("fire-spread", true);

	private DefaultFlag() {}
}
