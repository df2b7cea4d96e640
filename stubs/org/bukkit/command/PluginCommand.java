// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// When the executor returns false, the sender is shown the usage line from plugin.yml.
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		// Bukkit returns the executor's result instead.
		return true;
	}

}
