/*
 * Tests the Kits menu, opened by /kits and then a click on slot 2. The tests cover how each kit
 * shows whether Steve may take it and how a claim turns into the server's give commands. They also
 * cover the cooldown in the lore and the messages, a group that opens its sub-kits, and which
 * clicks are cancelled.
 */
package com.belvavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class KitsMenuTest extends ConsoleTest {

	private static final String KITS = "run Steve kits";

	@Before
	public void join() throws Exception {
		// Steve may take Starter and Miner but not VIP or Digger. A kit he may not take shows pane
		// data 14 and a red lore line instead of data 13.
		run("join Steve voltedkits.kit.starter voltedkits.kit.miner");
	}

	@Test
	public void theKitsItemOpensTheKitsMenu() throws Exception {
		// Only slots 0, 1 and 4 are checked with contains, so any other slots of the menu do not
		// affect the result.
		String shown = run(KITS, "click Steve 2", "show Steve");
		assertTrue(shown.contains("Steve sees '§aKits'\n"
				+ "  0: 160:13 x1 '§aStarter' lore [§7Stone tools and bread] enchantments {}\n"
				+ "  1: 160:14 x1 '§6VIP' lore [§cYou may not take this kit] enchantments {}\n"
				+ "  4: 160:13 x1 '§bTools' lore [§7Pick one tool kit] enchantments {}\n"));
	}

	@Test
	public void aKitIsClaimedOnceWhileItCoolsDown() throws Exception {
		run(KITS, "click Steve 2");
		// A claim prints one give per item, then the message, and closes the window, which is why
		// show finds none.
		assertEquals("[server] /give Steve stone_sword 1\n[server] /give Steve bread 16\n"
				+ "[Steve] §a[Kits] §7You received the §aStarter §7kit.\nclick cancelled\nSteve has no window open\n",
				run("click Steve 0", "show Steve"));
		String again = run(KITS, "click Steve 2", "click Steve 0");
		// The Starter cooldown is 30 seconds, so an immediate second claim shows all of it and
		// gives nothing.
		assertTrue(again.contains("[Steve] §c[Kits] §7Available again in 0d 0h 0m 30s."));
		assertFalse(again.contains("/give"));
	}

	@Test
	public void aKitWithoutThePermissionIsRefusedOncePerClick() throws Exception {
		// The menu is opened twice before the single click on VIP, and exactly one refusal must
		// follow, so reopening must not make one click answer twice.
		String refused = run(KITS, "click Steve 2", KITS, "click Steve 2", "click Steve 1");
		assertEquals(1, count(refused, "[Steve] §c[Kits] §7You may not take this kit."));
		assertFalse(refused.contains("/give"));
	}

	@Test
	public void aGroupOpensItsSubKits() throws Exception {
		// Clicking the Tools group fills slots 6 and 7 with its sub-kits under the same '§aKits'
		// title, and slot 6 then claims Miner.
		String shown = run(KITS, "click Steve 2", "click Steve 4", "show Steve", "click Steve 6");
		assertTrue(shown.contains("Steve sees '§aKits'\n"
				+ "  6: 160:13 x1 '§bMiner' lore [§7A pickaxe] enchantments {}\n"
				+ "  7: 160:14 x1 '§bDigger' lore [§cYou may not take this kit] enchantments {}\n"
				+ "[server] /give Steve iron_pickaxe 1\n"
				+ "[Steve] §a[Kits] §7You received the §bMiner §7kit.\n"));
	}

	@Test
	public void theCooldownCountsDownAndEnds() throws Exception {
		run(KITS, "click Steve 2", "click Steve 0", "wait 10");
		// After 10 of the 30 seconds, the Starter shows data 14 and 20 seconds left.
		assertTrue(run(KITS, "click Steve 2", "show Steve").contains("  0: 160:14 x1 '§aStarter' lore [§7Stone tools and bread, §7Available again in 0d 0h 0m 20s]"));
		// 10 plus 21 is 31 seconds, past the cooldown, so the Starter returns to data 13 without
		// the countdown line.
		run("wait 21");
		String after = run(KITS, "click Steve 2", "show Steve", "click Steve 0");
		assertTrue(after.contains("  0: 160:13 x1 '§aStarter' lore [§7Stone tools and bread] enchantments {}"));
		assertTrue(after.contains("[Steve] §a[Kits] §7You received the §aStarter §7kit."));
	}

	@Test
	public void clicksInTheMenusAreCancelled() throws Exception {
		run(KITS);
		// Slot 0 of the main menu is empty, yet the click is still cancelled.
		assertEquals("click cancelled\n", run("click Steve 0"));
		// Empty slot 5 of the Kits menu is cancelled as well; slot 9 is the one click the plug-in
		// must leave alone.
		assertEquals("click cancelled\nclick cancelled\nclick not cancelled\n", run("click Steve 2", "click Steve 5", "click Steve 9"));
	}

}
