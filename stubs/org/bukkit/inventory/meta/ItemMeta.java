// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.List;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private EnumMap<Enchantment, Integer> enchants = new EnumMap<>(Enchantment.class);

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	/**
	 * Returns the live map, which callers can change; Bukkit's getEnchants instead gives an
	 * unmodifiable copy.
	 */
	public EnumMap<Enchantment, Integer> getEnchants() {
		return enchants;
	}

	@Override
	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.lore = lore;
		copy.enchants = enchants.clone();
		return copy;
	}

	@Override
	public String toString() {
		return "'" + displayName + "' lore " + lore + " enchantments " + enchants;
	}

}
