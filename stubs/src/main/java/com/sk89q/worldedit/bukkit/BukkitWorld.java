// Stand-in for WorldEdit's BukkitWorld: a Bukkit world that WorldEdit sets blocks in through Material ids.
package com.sk89q.worldedit.bukkit;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.blocks.BaseBlock;

public class BukkitWorld extends LocalWorld {
	private final World world;

	public BukkitWorld(World world) {
		this.world = world;
	}

	/** An id the stand-in Material does not hold becomes STONE. */
	@Override
	public boolean setBlock(Vector position, BaseBlock block, boolean notifyAndLight) {
		Material type = Material.getMaterial(block.getId());
		Block b = world.getBlockAt(position.getBlockX(), position.getBlockY(), position.getBlockZ());
		b.setType(type == null ? Material.STONE : type);
		b.setData((byte) block.getData());
		return true;
	}
}
