// Stand-in for Bukkit's Material: the 1.8 block and item ids HitBox and its schematics use.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), BEDROCK(7), WATER(8), STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11),
	SAND(12), GRAVEL(13), LOG(17), LEAVES(18), GLASS(20), WOOL(35), RED_ROSE(38), TNT(46), FIRE(51), SIGN_POST(63), WALL_SIGN(68),
	GLOWSTONE(89), STAINED_CLAY(159), IRON_SWORD(267), WOOD_SWORD(268), STONE_SWORD(272), DIAMOND_SWORD(276), DIAMOND_PICKAXE(278), STICK(280),
	MUSHROOM_SOUP(282), GOLD_SWORD(283), SULPHUR(289), DIAMOND_CHESTPLATE(311), SIGN(323), SUGAR(353), COOKED_BEEF(364), ENDER_PEARL(368),
	BLAZE_ROD(369), EYE_OF_ENDER(381), FIREBALL(385);

	private final int id;

	Material(int id) { this.id = id; }

	public int getId() { return id; }

	/**
	 * Ids missing from this enum, such as 6, give null, though Bukkit 1.8 knows them.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) return m;
		}
		return null;
	}
}
