/*
 * Repeating task that lowers every timeout of every tracked player by one each second, and drops a
 * timeout once it reaches its last second.
 */
package com.belvavik.runnables;

import com.belvavik.PPlayer;
import com.belvavik.PluginManager;
import com.belvavik.commands.Timeout;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class RunnableOne extends BukkitRunnable {

	// Runs every 20 ticks (once per second) to count down kit timeouts
	public RunnableOne(Plugin plugin) {
		super.runTaskTimer(plugin, 0, 20);
	}

	public void run() {

		for (final Map.Entry<UUID, PPlayer> entry : PluginManager.getPPlayers().entrySet()) {

			PPlayer player = entry.getValue();

			final Iterator<Timeout> it = player.getTimeouts().iterator();

			while (it.hasNext()) {

				Timeout timeout = it.next();

				// A timeout at 1 is removed through the iterator, which avoids
				// ConcurrentModificationException. The setSeconds call then passes 0, which it
				// ignores.
				if (timeout.getSeconds() == 1) {
					it.remove();
				}

				timeout.setSeconds(timeout.getSeconds() - 1);

			}

		}

	}

}
