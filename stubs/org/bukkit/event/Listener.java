// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
package org.bukkit.event;

public interface Listener {
}
