/*
 * Plugin entry point. On enable it writes the default config and builds one shared PluginManager,
 * then registers the GUI and join listeners with that manager. It also loads defaults for players
 * already online, binds the kits command and starts the once-per-second countdown task.
 */
package com.belvavik;

import com.belvavik.commands.KitCommands;
import com.belvavik.events.PlayerJoin;
import com.belvavik.runnables.RunnableOne;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class VoltedKits extends JavaPlugin {

	private PluginDescriptionFile descriptionFile = super.getDescription();
	private org.bukkit.plugin.PluginManager pluginManager = super.getServer().getPluginManager();

	@Override
	public void onEnable() {

		FileConfiguration config = super.getConfig();

		config.options().copyDefaults(true);
		super.saveDefaultConfig();

		PluginManager manager = new PluginManager();
		manager.load(this);

		pluginManager.registerEvents(new GUIListener(manager, this), this);
		pluginManager.registerEvents(new PlayerJoin(manager), this);

		// Players who were online before the plugin enabled fire no join event, so their defaults
		// are loaded here.
		for (Player online : Bukkit.getOnlinePlayers()) {
			manager.loadDefaults(online);
		}

		super.getCommand("kits").setExecutor(new KitCommands(this, manager));
		// The constructor schedules the task itself, so no reference needs to be kept.
		new RunnableOne(this);

		super.getLogger().log(Level.INFO, String.format("Plugin %s v.%s was successfully added to your server.", descriptionFile.getName(), descriptionFile.getVersion()));

	}

}
