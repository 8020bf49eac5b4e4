// Stand-in helper for SchematicFormat (no WorldEdit counterpart): reads gzipped NBT, every tag type 0-11.
package com.sk89q.worldedit.schematic;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class NbtReader {
	private NbtReader() {}

	static DataInputStream open(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			return new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
		} catch (IOException e) {
			in.close();
			throw e;
		}
	}

	/** Reads the root tag's header: true if it is a compound of that name (its payload follows). */
	static boolean rootIs(DataInputStream in, String name) throws IOException {
		return in.readByte() == 10 && in.readUTF().equals(name);
	}

	/**
	 * The payload of a tag: Byte, Short, Integer, Long, Float, Double, byte[], String,
	 * List (9), Map name -> payload (10), int[] (11); null for End (0).
	 */
	static Object read(DataInputStream in, int type) throws IOException {
		switch (type) {
		case 0: return null;
		case 1: return in.readByte();
		case 2: return in.readShort();
		case 3: return in.readInt();
		case 4: return in.readLong();
		case 5: return in.readFloat();
		case 6: return in.readDouble();
		case 7: {
			byte[] bytes = new byte[length(in)];
			in.readFully(bytes);
			return bytes;
		}
		case 8: return in.readUTF(); // NBT strings are Java's modified UTF-8
		case 9: {
			int elementType = in.readByte(), n = in.readInt();
			List<Object> list = new ArrayList<>();
			for (int i = 0; i < n; i++) list.add(read(in, elementType));
			return list;
		}
		case 10: {
			Map<String, Object> compound = new LinkedHashMap<>();
			for (int t; (t = in.readByte()) != 0; ) {
				String name = in.readUTF();
				compound.put(name, read(in, t));
			}
			return compound;
		}
		case 11: {
			int[] ints = new int[length(in)];
			for (int i = 0; i < ints.length; i++) ints[i] = in.readInt();
			return ints;
		}
		default: throw new IOException("Unknown NBT tag type " + type);
		}
	}

	private static int length(DataInputStream in) throws IOException {
		int n = in.readInt();
		if (n < 0) throw new IOException("Negative NBT array length " + n);
		return n;
	}
}
