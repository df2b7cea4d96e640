// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
// The server: its players, its console, a scheduler that runs tick by tick, and the commands of
// the loaded plug-in. Any other command is the vanilla server's, which is not rebuilt: it is
// printed and kept in order.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	final PrintStream out;
	final Map<String, Player> players = new LinkedHashMap<>();
	private final File pluginsFolder;
	private final CommandSender console;
	private final List<String> dispatchedCommands = new ArrayList<>();
	// Each task with its next tick and its period.
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private long tick;

	Server(File folder, PrintStream out) {
		this.out = out;
		pluginsFolder = new File(folder, "plugins");
		console = message -> out.println("[console] " + message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public File getPluginsFolder() {
		return pluginsFolder;
	}

	public List<String> getDispatchedCommands() {
		return dispatchedCommands;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command != null) {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		// Other commands are only printed and count as done; Bukkit runs them and returns false
		// for an unknown one.
		dispatchedCommands.add(line);
		out.println("[server] /" + line);
		return true;
	}

	public void schedule(Runnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay, period});
	}

	void runTicks(long count) {
		for (long i = 0; i < count; i++) {
			tick++;
			for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
				if (task.getValue()[0] <= tick) {
					task.getValue()[0] = tick + task.getValue()[1];
					task.getKey().run();
				}
			}
		}
	}

	void enable(JavaPlugin plugin) {
		this.plugin = plugin;
		plugin.onEnable();
	}

	// Drops the plug-in with its listeners and tasks.
	void disable() {
		plugin.onDisable();
		pluginManager = new PluginManager();
		tasks.clear();
	}

	void join(Player player) {
		players.put(player.getName(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

}
