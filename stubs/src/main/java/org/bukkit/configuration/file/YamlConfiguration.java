// Stand-in for Bukkit's YamlConfiguration: reading and writing handed on to SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	private static Yaml yaml() {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(o);
	}

	@Override
	public String saveToString() { return map.isEmpty() ? "" : yaml().dump(map); }

	private static Object strings(Object o) {
		if (!(o instanceof Map)) return o;
		Map<String, Object> m = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put(String.valueOf(e.getKey()), strings(e.getValue()));
		return m;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		if (!file.exists()) return c;
		try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Object o = strings(yaml().load(r));
			// Nested maps stay plain maps here, where Bukkit turns them into sections.
			if (o instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) c.map.put((String) e.getKey(), e.getValue());
		} catch (IOException | RuntimeException e) {
			Bukkit.getLogger().severe("Cannot load " + file + ": " + e);
		}
		return c;
	}
}
