// Stand-in for Bukkit's FileConfiguration: a configuration with defaults, a header and a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

	public class Options {
		private String header;
		private boolean copyDefaults;

		public Options header(String header) { this.header = header; return this; }

		public Options copyDefaults(boolean value) { copyDefaults = value; return this; }
	}

	private final Options options = new Options();

	public FileConfiguration() { super(new LinkedHashMap<String, Object>()); }

	public Options options() { return options; }

	public void addDefault(String path, Object value) {
		if (defaults == null) defaults = new ConfigurationSection(new LinkedHashMap<String, Object>());
		defaults.set(path, value);
	}

	@SuppressWarnings("unchecked")
	private void copy(Map<String, Object> from, String prefix) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			if (e.getValue() instanceof Map) copy((Map<String, Object>) e.getValue(), prefix + e.getKey() + ".");
			else if (!isSet(prefix + e.getKey())) set(prefix + e.getKey(), e.getValue());
		}
	}

	public abstract String saveToString();

	public void save(File file) throws IOException {
		// Writes unset defaults into the map itself on save, so they stay set afterwards, unlike
		// Bukkit, where copyDefaults leaves them in the defaults.
		if (options.copyDefaults && defaults != null) copy(defaults.getValues(false), "");
		if (file.getAbsoluteFile().getParentFile() != null) file.getAbsoluteFile().getParentFile().mkdirs();
		String head = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
		Files.write(file.toPath(), (head + saveToString()).getBytes(StandardCharsets.UTF_8));
	}
}
