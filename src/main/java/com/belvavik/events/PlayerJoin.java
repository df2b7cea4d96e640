/*
 * Loads each joining player's defaults through the shared PluginManager when the join event fires.
 */
package com.belvavik.events;

import com.belvavik.PluginManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	private PluginManager manager;

	public PlayerJoin(PluginManager manager) {
		this.manager = manager;
	}

	/**
	 * Registered in onEnable with the same manager that the command and the GUI listener use.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		Player player = e.getPlayer();
		manager.loadDefaults(player);

	}

}
