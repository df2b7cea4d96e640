/*
 * Tests enabling and /kits. Enabling saves config.yml to the plug-in's folder, and values saved
 * there are read over the bundled defaults. /kits opens the main menu only for a player who gives
 * no arguments; the console, or any extra argument, gets the usage line instead.
 */
package com.belvavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class VoltedKitsTest extends ConsoleTest {

	@Test
	public void enablingSavesTheConfigAndReadsItOverTheDefaults() throws Exception {
		// The plug-in was already enabled when the test started, so the file exists before any
		// configure call.
		assertTrue(new File(folder.getRoot(), "plugins/VoltedKits/config.yml").isFile());
		configure("miscellaneous:\n  gui name: '&8Mine'\n");
		// Only the title is overridden; the chest at slot 2 still comes from the defaults.
		assertTrue(run("join Steve", "run Steve kits", "show Steve").contains("Steve sees '§8Mine'\n  2: 54:0"));
	}

	@Test
	public void kitsOpensTheMainMenu() throws Exception {
		assertEquals("[Steve] §a[Kits] §7The kit menu is open.\nSteve sees '§8Kit menu'\n"
				+ "  2: 54:0 x1 '§aKits' lore [§7Kits for every rank] enchantments {}\n"
				+ "  6: 326:0 x1 '§9Hydro kits' lore [§7Kits for the water] enchantments {DURABILITY=3}\n",
				run("join Steve voltedkits.kit.starter", "run Steve kits", "show Steve"));
		// Enchantment id 16 at level 1 reaches the Kits item as DAMAGE_ALL=1, while the Hydro kits
		// item keeps its own DURABILITY=3.
		configure("kits:\n  enchantments: '16:1'\n");
		assertTrue(run("run Steve kits", "show Steve").endsWith("enchantments {DAMAGE_ALL=1}\n"
				+ "  6: 326:0 x1 '§9Hydro kits' lore [§7Kits for the water] enchantments {DURABILITY=3}\n"));
	}

	@Test
	public void kitsFromTheConsoleOrWithArgumentsShowsTheUsage() throws Exception {
		assertEquals("[console] §7Only players can open the kit menu.\n[console] /kits\n", run("run console kits"));
		// With an argument, the command prints only its usage line and opens no window.
		assertEquals("[Steve] /kits\nSteve has no window open\n", run("join Steve", "run Steve kits now", "show Steve"));
	}

}
