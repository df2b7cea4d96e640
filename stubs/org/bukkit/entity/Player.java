// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
// A player holds the permissions it joined with; its messages are printed and kept.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.permissions.Permission;

public class Player implements HumanEntity, CommandSender {

	private final String name;
	private final Collection<String> permissions;
	private final PrintStream out;
	private final List<String> messages = new ArrayList<>();
	private Inventory openInventory;

	public Player(String name, Collection<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the joined permissions count; Bukkit also applies defaults and op status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean hasPermission(Permission permission) {
		return hasPermission(permission.getName());
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

}
