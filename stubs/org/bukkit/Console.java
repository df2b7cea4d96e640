// Stand-in host (stubs/): loads the plug-in named by plugin.yml's main, enables it and plays a
// server's part, one action a line from standard input until the input ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	private static final String ACTIONS = "actions: join NAME [PERMISSION...] | run NAME|console COMMAND [ARGS...] | click NAME SLOT | show NAME | wait SECONDS | reload";

	private final Server server;

	public Console(File folder, PrintStream out) throws Exception {
		server = new Server(folder, out);
		Bukkit.setServer(server);
		enable();
	}

	private void enable() throws Exception {
		String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
		server.enable((JavaPlugin) Class.forName(main).getConstructor().newInstance());
	}

	public void execute(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
		switch (words[0]) {
			case "":
				break;
			case "join":
				server.join(new Player(words[1], Arrays.asList(rest), server.out));
				break;
			case "run":
				server.dispatchCommand(words[1].equals("console") ? server.getConsoleSender() : player(words[1]), String.join(" ", rest));
				break;
			case "click":
				click(player(words[1]), Integer.parseInt(words[2]));
				break;
			case "show":
				show(player(words[1]));
				break;
			case "wait":
				server.runTicks(20L * Long.parseLong(words[1]));
				break;
			case "reload":
				server.disable();
				enable();
				break;
			default:
				server.out.println(ACTIONS);
		}
	}

	private Player player(String name) {
		Player player = server.players.get(name);
		if (player == null) throw new IllegalArgumentException("no player " + name + " online");
		return player;
	}

	// A click with no window open, or on a slot outside it, is a click outside a window.
	private void click(Player player, int slot) {
		Inventory open = player.getOpenInventory();
		Inventory clicked = open != null && slot >= 0 && slot < open.getSize() ? open : null;
		InventoryClickEvent event = new InventoryClickEvent(player, clicked, clicked == null ? null : clicked.getItem(slot));
		server.getPluginManager().callEvent(event);
		server.out.println("click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
	}

	private void show(Player player) {
		Inventory open = player.getOpenInventory();
		if (open == null) {
			server.out.println(player.getName() + " has no window open");
			return;
		}
		server.out.println(player.getName() + " sees '" + open.getTitle() + "'");
		for (int slot = 0; slot < open.getSize(); slot++) {
			ItemStack item = open.getItem(slot);
			if (item != null) server.out.println("  " + slot + ": " + item);
		}
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Console console = new Console(new File("."), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				console.execute(line);
			} catch (Exception e) {
				out.println("could not do '" + line + "': " + e + "\n" + ACTIONS);
			}
		}
	}

}
