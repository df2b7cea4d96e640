// Stand-in of the Bukkit server API (stubs/): only what the plug-in calls, for running and testing it here.
// Enchantments are kept on the stack itself, apart from its meta.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short data;
	private final EnumMap<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public void addEnchantments(Map<Enchantment, Integer> enchantments) {
		this.enchantments.putAll(enchantments);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new EnumMap<>(enchantments);
	}

	public int removeEnchantment(Enchantment enchantment) {
		Integer level = enchantments.remove(enchantment);
		return level == null ? 0 : level;
	}

	@Override
	public String toString() {
		return (type == null ? "?" : type.getId()) + ":" + data + " x" + amount + " " + getItemMeta() + " enchantments " + enchantments;
	}

}
