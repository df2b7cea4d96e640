// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
package org.bukkit.command;

public class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
