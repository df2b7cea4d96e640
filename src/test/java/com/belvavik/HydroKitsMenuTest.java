/*
 * Checks the Hydro kits menu reached through slot 6 of the main menu. It checks the menu's items,
 * that each hydro kit needs its own permission and has its own cooldown, and that a regular kit
 * with the same display name keeps a separate cooldown.
 */
package com.belvavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class HydroKitsMenuTest extends ConsoleTest {

	/**
	 * The main menu is reopened before each test's claims, because a claim leaves the player with
	 * no window open.
	 */
	private static final String[] OPEN = {"run Steve kits", "click Steve 6"};

	@Before
	public void join() throws Exception {
		// Steve gets only the Diver's permission, so the Archer at slot 24 is refused.
		run("join Steve voltedkits.hydrokit.diver");
	}

	@Test
	public void theHydroKitsItemOpensTheHydroKitsMenu() throws Exception {
		run(OPEN);
		assertEquals("Steve sees '§9Hydro kits'\n"
				+ "  20: 276:0 x1 '§9Diver' lore [§7A sharp sword] enchantments {DAMAGE_ALL=5, DURABILITY=3}\n"
				+ "  24: 261:0 x1 '§3Archer' lore [§7A strong bow] enchantments {ARROW_DAMAGE=2}\n",
				run("show Steve"));
	}

	@Test
	public void aHydroKitIsClaimedWithItsPermissionAndCooldown() throws Exception {
		run(OPEN);
		run(OPEN);
		// The refusal at 24 leaves the hydro window open, so the following click on 20 still
		// reaches the Diver.
		assertEquals("[Steve] §c[Kits] §7You may not take this kit.\nclick cancelled\n"
				+ "[server] /give Steve diamond_sword 1\n[Steve] §a[Kits] §7You received the §9Diver §7hydro kit.\nclick cancelled\n",
				run("click Steve 24", "click Steve 20"));
		run(OPEN);
		String refused = run("show Steve", "click Steve 20");
		// No time has passed since the claim, so the full 45-second cooldown shows, both in the
		// lore and in the refusal.
		assertTrue(refused.contains("lore [§7A sharp sword, §7Available again in 0d 0h 0m 45s]"));
		assertTrue(refused.endsWith("[Steve] §c[Kits] §7Available again in 0d 0h 0m 45s.\nclick cancelled\n"));
		// 46 seconds is one past the 45-second cooldown, so the Diver can be taken again.
		run("wait 46");
		run(OPEN);
		assertTrue(run("click Steve 20").contains("[server] /give Steve diamond_sword 1\n"));
	}

	@Test
	public void aKitOfTheSameNameDoesNotBlockAHydroKit() throws Exception {
		// The saved config gives the starter kit the display name Diver; claiming it at slot 0 of
		// the Kits menu must not put the Diver hydro kit on cooldown.
		configure("kits:\n  items:\n    starter:\n      name: '&9Diver'\n");
		run("join Steve voltedkits.kit.starter voltedkits.hydrokit.diver", "run Steve kits", "click Steve 2", "click Steve 0");
		run(OPEN);
		assertTrue(run("click Steve 20").contains("[server] /give Steve diamond_sword 1\n"));
	}

}
