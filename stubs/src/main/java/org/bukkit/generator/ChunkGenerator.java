// Stand-in for Bukkit's ChunkGenerator: a world's blocks as 16x16x16 sections of block ids.
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.World;

public abstract class ChunkGenerator {

	public interface BiomeGrid {}

	public byte[][] generateBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) { return null; }
}
