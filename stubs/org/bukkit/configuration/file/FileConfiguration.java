// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
// A plug-in's saved config.yml; options().copyDefaults(true) reads the keys it lacks from the
// bundled config.yml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	private final Map<?, ?> bundled;

	public FileConfiguration(File file, InputStream bundled) throws IOException {
		super(file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<>(), null);
		this.bundled = read(bundled);
	}

	public static Map<?, ?> read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			Map<?, ?> map = new Yaml().load(stream);
			return map == null ? new LinkedHashMap<>() : map;
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		// False drops the defaults; in Bukkit, reads fall back to them either way.
		defaults = copy ? new ConfigurationSection(bundled, null) : null;
		return this;
	}

}
