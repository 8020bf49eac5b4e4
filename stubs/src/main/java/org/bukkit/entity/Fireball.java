// Stand-in for a Bukkit fireball.
package org.bukkit.entity;

public class Fireball extends Projectile {}
