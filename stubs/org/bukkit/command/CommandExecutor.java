// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String alias, String[] args);

}
