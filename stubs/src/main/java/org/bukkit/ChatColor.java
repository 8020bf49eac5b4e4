// Stand-in for Bukkit's ChatColor: the colours HitBox names, and stripping of § codes.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), AQUA('b');

	private final char code;

	ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }

	public static String stripColor(String s) { return s == null ? null : s.replaceAll("\u00a7.", ""); }
}
