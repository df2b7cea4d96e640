// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
// Only the ids that the bundled config.yml uses.
package org.bukkit.enchantments;

public enum Enchantment {

	DAMAGE_ALL(16), DURABILITY(34), ARROW_DAMAGE(48);

	private final int id;

	Enchantment(int id) {
		this.id = id;
	}

	public static Enchantment getById(int id) {
		for (Enchantment enchantment : values()) {
			if (enchantment.id == id) return enchantment;
		}
		return null;
	}

}
