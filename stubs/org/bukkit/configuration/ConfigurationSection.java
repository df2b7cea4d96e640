// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
// Values read from YAML, by dotted path; a path that the section lacks is read from its defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	private final Map<?, ?> values;
	protected ConfigurationSection defaults;

	public ConfigurationSection(Map<?, ?> values, ConfigurationSection defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			// Every element becomes text, maps too; Bukkit keeps only strings and primitive
			// values.
			for (Object element : (List<?>) value) list.add(String.valueOf(element));
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		if (!(value instanceof Map)) return null;
		return new ConfigurationSection((Map<?, ?>) value, defaults == null ? null : defaults.getConfigurationSection(path));
	}

	// Lists the section's own keys in file order, then those only its defaults hold; deep is not
	// rebuilt.
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Object key : values.keySet()) keys.add(String.valueOf(key));
		if (defaults != null) keys.addAll(defaults.getKeys(deep));
		return keys;
	}

}
