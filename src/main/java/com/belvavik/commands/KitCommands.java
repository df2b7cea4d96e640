/*
 * Handles the kits command. A player who gives no arguments has the kit selector opened and gets a
 * success message, while a non-player sender gets an error text from the messages config section.
 */
package com.belvavik.commands;

import com.belvavik.PluginManager;
import com.belvavik.VoltedKits;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class KitCommands implements CommandExecutor {

	private PluginManager manager;
	private VoltedKits voltedKits;
	
	public KitCommands(VoltedKits voltedKits, PluginManager manager) {
		this.voltedKits = voltedKits;
		this.manager = manager;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		
		// The messages section must exist in the config, because later lookups call it directly.
		ConfigurationSection section = voltedKits.getConfig().getConfigurationSection("messages");

		if (command.getName().equalsIgnoreCase("kits")) {

			// Returning false makes Bukkit show the command's usage text, so any argument counts
			// as misuse.
			if (args.length != 0) return false;

			else {

				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s", section.getString("error.must be player"))));
					return false;
				}

				Player player = (Player) sender;
				manager.openSelector(player);
				// The reply joins the prefixes.console value and the successful.opened message
				// with a space, then translates & colour codes.
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", voltedKits.getConfig().getString("prefixes.console"), section.getString("successful.opened"))));
				
			}

		}

		return true;
		
	}

}
