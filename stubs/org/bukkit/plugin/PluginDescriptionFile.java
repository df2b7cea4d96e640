// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
// The plug-in's plugin.yml: name, version, main class and commands.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile {

	private final Map<?, ?> values;

	public PluginDescriptionFile(InputStream in) throws IOException {
		values = FileConfiguration.read(in);
	}

	public String getName() {
		return String.valueOf(values.get("name"));
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	/**
	 * A missing key gives "null"; Bukkit refuses such a file.
	 */
	public String getMain() {
		return String.valueOf(values.get("main"));
	}

	public Map<?, ?> getCommands() {
		Object commands = values.get("commands");
		return commands instanceof Map ? (Map<?, ?>) commands : Collections.emptyMap();
	}

}
