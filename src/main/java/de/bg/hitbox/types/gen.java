package de.bg.hitbox.types;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

// void world: arena and house are pasted in from schematics
public class gen extends ChunkGenerator {

	@Override
	public byte[][] generateBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
		// One null section per 16-block slice of height leaves every chunk empty.
		return new byte[world.getMaxHeight() / 16][];
	}
}
