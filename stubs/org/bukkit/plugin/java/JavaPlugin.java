// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
// Reads plugin.yml when constructed, so that a subclass's fields can use getDescription and
// getServer; the data folder is plugins/NAME under the server's folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private final PluginDescriptionFile description;
	private final File configFile;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public JavaPlugin() {
		try {
			description = new PluginDescriptionFile(resource("plugin.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		configFile = new File(new File(getServer().getPluginsFolder(), description.getName()), "config.yml");
	}

	private InputStream resource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				config = new FileConfiguration(configFile, resource("config.yml"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) return;
		configFile.getParentFile().mkdirs();
		// Without a bundled config.yml this throws NullPointerException, whereas Bukkit's
		// saveResource throws IllegalArgumentException.
		try (InputStream in = resource("config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// Answers for the commands that plugin.yml declares.
	public PluginCommand getCommand(String name) {
		Object command = description.getCommands().get(name);
		if (!(command instanceof Map)) return null;
		return commands.computeIfAbsent(name, key -> new PluginCommand(key, String.valueOf(((Map<?, ?>) command).get("usage"))));
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

}
