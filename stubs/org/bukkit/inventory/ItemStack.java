// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
// As on a server, enchantments are kept in the stack's meta, and getItemMeta hands out a copy of it.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short data;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public void addEnchantments(Map<Enchantment, Integer> enchantments) {
		// No check that each enchantment fits the item and level; Bukkit throws
		// IllegalArgumentException.
		if (meta == null) meta = new ItemMeta();
		meta.getEnchants().putAll(enchantments);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return getItemMeta().getEnchants();
	}

	public int removeEnchantment(Enchantment enchantment) {
		Integer level = meta == null ? null : meta.getEnchants().remove(enchantment);
		return level == null ? 0 : level;
	}

	@Override
	public String toString() {
		return (type == null ? "?" : type.getId()) + ":" + data + " x" + amount + " " + getItemMeta();
	}

}
