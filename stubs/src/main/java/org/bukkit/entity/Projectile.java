// Stand-in for a Bukkit projectile.
package org.bukkit.entity;

public class Projectile extends Entity {}
