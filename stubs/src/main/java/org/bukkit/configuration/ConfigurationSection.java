// Stand-in for Bukkit's ConfigurationSection: nested maps read and written by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	protected final Map<String, Object> map;
	protected ConfigurationSection defaults;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	private static String[] keys(String path) { return path.replaceAll("^\\.+|\\.+$", "").split("\\."); }

	@SuppressWarnings("unchecked")
	private Object find(String path) {
		Object o = map;
		for (String k : keys(path)) {
			if (!(o instanceof Map)) return null;
			o = ((Map<String, Object>) o).get(k);
		}
		return o;
	}

	public Object get(String path) {
		Object o = find(path);
		return o == null && defaults != null ? defaults.get(path) : o;
	}

	public boolean contains(String path) { return get(path) != null; }

	public boolean isSet(String path) { return find(path) != null; }

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] k = keys(path);
		Map<String, Object> m = map;
		for (int i = 0; i < k.length - 1; i++) {
			if (!(m.get(k[i]) instanceof Map)) {
				if (value == null) return;
				m.put(k[i], new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) m.get(k[i]);
		}
		if (value == null) m.remove(k[k.length - 1]);
		else m.put(k[k.length - 1], value);
	}

	public String getString(String path) { Object o = get(path); return o == null ? null : String.valueOf(o); }

	public int getInt(String path) { Object o = get(path); return o instanceof Number ? ((Number) o).intValue() : 0; }

	public long getLong(String path) { Object o = get(path); return o instanceof Number ? ((Number) o).longValue() : 0; }

	public double getDouble(String path) { Object o = get(path); return o instanceof Number ? ((Number) o).doubleValue() : 0; }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public List<String> getStringList(String path) {
		List<String> l = new ArrayList<>();
		if (get(path) instanceof List) for (Object o : (List<?>) get(path)) l.add(String.valueOf(o));
		return l;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object o = get(path);
		return o instanceof Map ? new ConfigurationSection((Map<String, Object>) o) : null;
	}

	/**
	 * Ignores deep and hands out the live backing map, whereas Bukkit returns a new map, so
	 * callers here can change the configuration through it.
	 */
	public Map<String, Object> getValues(boolean deep) { return map; }

	/**
	 * Ignores deep and lists only top-level keys, where Bukkit with deep true also lists nested
	 * paths.
	 */
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet()); }
}
