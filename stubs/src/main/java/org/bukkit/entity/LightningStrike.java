// Stand-in for a Bukkit lightning strike.
package org.bukkit.entity;

public class LightningStrike extends Entity {}
