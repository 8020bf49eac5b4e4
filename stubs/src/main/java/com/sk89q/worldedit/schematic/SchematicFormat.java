// Stand-in for WorldEdit's SchematicFormat: reads MCEdit .schematic files (gzipped NBT) into a CuboidClipboard.
package com.sk89q.worldedit.schematic;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.world.DataException;

public class SchematicFormat {
	public static final SchematicFormat MCEDIT = new SchematicFormat();

	private SchematicFormat() {}

	/** MCEDIT if the file is gzipped NBT with a root compound "Schematic", else null. */
	public static SchematicFormat getFormat(File file) {
		try (DataInputStream in = NbtReader.open(file)) {
			return NbtReader.rootIs(in, "Schematic") ? MCEDIT : null;
		} catch (IOException e) {
			return null;
		}
	}

	/** Width, Height, Length (shorts), Materials "Alpha", Blocks and Data (block index (y*Length + z)*Width + x). */
	public CuboidClipboard load(File file) throws IOException, DataException {
		// Unlike WorldEdit's MCEdit loader, this stub does not read AddBlocks, so block ids stay
		// below 256, and it skips TileEntities and the WEOrigin and WEOffset tags.
		Map<?, ?> schematic;
		try (DataInputStream in = NbtReader.open(file)) {
			if (!NbtReader.rootIs(in, "Schematic")) throw new DataException("Tag \"Schematic\" does not exist or is not first");
			schematic = (Map<?, ?>) NbtReader.read(in, 10);
		}
		if (!"Alpha".equals(schematic.get("Materials"))) throw new DataException("Schematic file is not an Alpha schematic");
		int width = get(schematic, "Width", Short.class), height = get(schematic, "Height", Short.class),
				length = get(schematic, "Length", Short.class);
		byte[] blocks = get(schematic, "Blocks", byte[].class), data = get(schematic, "Data", byte[].class);
		if (width < 0 || height < 0 || length < 0 || blocks.length != width * height * length || data.length != blocks.length)
			throw new DataException("Blocks and Data do not hold Width*Height*Length blocks");
		CuboidClipboard clipboard = new CuboidClipboard(new Vector(width, height, length));
		for (int y = 0; y < height; y++)
			for (int z = 0; z < length; z++)
				for (int x = 0; x < width; x++) {
					int i = (y * length + z) * width + x;
					clipboard.setBlock(new Vector(x, y, z), new BaseBlock(blocks[i] & 0xFF, data[i] & 0xFF));
				}
		return clipboard;
	}

	private static <T> T get(Map<?, ?> tag, String key, Class<T> type) throws DataException {
		Object value = tag.get(key);
		if (!type.isInstance(value)) throw new DataException("Schematic file is missing a \"" + key + "\" tag of type " + type.getSimpleName());
		return type.cast(value);
	}
}
