// Stand-in for a Bukkit small fireball.
package org.bukkit.entity;

public class SmallFireball extends Fireball {}
