/*
 * Builds the plugin's three chest menus from the config and owns the static UUID-to-PPlayer map.
 * load must run first because it creates that map, and loadDefaults then adds one PPlayer per
 * player. openSelector shows the main menu with a button for each of the other two menus.
 * getKitSelector and getHydroKitSelector rebuild Kit objects from the config on every call, add
 * those not yet in the player's lists, and lay the player's kits out by slot. createItem turns a
 * numeric material id, data value, lore and enchantments into a display item.
 */
package com.belvavik;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;

public class PluginManager {
    private Set<Kit> kits;
    private static Map<UUID, PPlayer> pPlayers;
    private Plugin plugin;
    /**
     * Holds the last main menu built by openSelector, shared by all players.
     */
    private Inventory inventory;

    /**
     * Replaces the player map, dropping every PPlayer and its Timeouts.
     */
    public void load(Plugin plugin) {
        pPlayers = new HashMap<>();
        this.plugin = plugin;
    }

    public void openSelector(Player player) {
        ConfigurationSection section = plugin.getConfig().getConfigurationSection("kits");
        inventory = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("miscellaneous.gui name")));
        // 'item' is a code such as '1:0', split into numeric material id and data value.
        String[] data = section.getString("item").split(":");
        Map<Enchantment, Integer> enchantments = new HashMap<>();
        // Enchantments are 'id:level' pairs separated by commas, so '16:2,20:1' gives two entries.
        // Without the key the map is null, which createItem treats as removing enchantments.
        if (section.get("enchantments") != null) {
            String[] e = section.getString("enchantments").split(",");
            for (String enchantment : e) {
                String[] enchant = enchantment.split(":");
                enchantments.put(Enchantment.getById(Integer.parseInt(enchant[0])), Integer.parseInt(enchant[1]));
            }
        } else {
            enchantments = null;
        }
        inventory.setItem(section.getInt("slot"), createItem(section.getString("name"), Integer.parseInt(data[0]), section.getInt("amount"), Short.parseShort(data[1]), section.getStringList("description"), enchantments));
        String[] d = plugin.getConfig().getString("hydrokits.item").split(":");
        if (plugin.getConfig().get("hydrokits.enchantments") != null) {
            enchantments = new HashMap<>();
            String[] e = plugin.getConfig().getString("hydrokits.enchantments").split(",");
            for (String enchantment : e) {
                String[] enchant = enchantment.split(":");
                enchantments.put(Enchantment.getById(Integer.parseInt(enchant[0])), Integer.parseInt(enchant[1]));
            }
        } else {
            enchantments = null;
        }
        // The hydro kits button is set second, so it replaces the kits button if both use one
        // slot.
        inventory.setItem(plugin.getConfig().getInt("hydrokits.slot"), createItem(plugin.getConfig().getString("hydrokits.name"), Integer.parseInt(d[0]), plugin.getConfig().getInt("hydrokits.amount"), Integer.parseInt(d[1]), plugin.getConfig().getStringList("hydrokits.description"), enchantments));
        player.openInventory(inventory);
    }

    public void getKitSelector(boolean openInventory, Player player) {
        Inventory inventory = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("kits.name")));
        PPlayer pPlayer = PPlayer.fromUUID(player.getUniqueId());
        for (String s : plugin.getConfig().getConfigurationSection("kits.items").getKeys(false)) {
            // An entry with a 'misc' child is a parent kit. misc supplies its name, slot and
            // description, and each other child becomes a sub-kit with its own permission,
            // interval and commands.
            if (plugin.getConfig().getConfigurationSection(String.format("kits.items.%s", s)).getKeys(false).contains("misc")) {
                ConfigurationSection section = plugin.getConfig().getConfigurationSection(String.format("kits.items.%s.misc", s));
                Kit kit1 = new Kit(section.getString("name"), s, null, 0, section.getInt("slot"), section.getStringList("description"), null, this);
                for (String s1 : plugin.getConfig().getConfigurationSection(String.format("kits.items.%s", s)).getKeys(false)) {
                    section = plugin.getConfig().getConfigurationSection(String.format("kits.items.%s.%s", s, s1));
                    if (s1.equals("misc")) continue;
                    Kit kit2 = new Kit(section.getString("name"), s1, new Permission(section.getString("permission")), Time.fromString(section.getString("interval")), section.getInt("slot"), section.getStringList("description"), section.getStringList("commands"), this);
                    kit1.getSubKits().add(kit2);
                    // Sub-kits also go into the player's top-level list, so they are drawn here by
                    // their slots alongside parents.
                    if (!pPlayer.containsThisKit(kit2)) pPlayer.getKits().add(kit2);
                }
                // Duplicates are judged by Kit.equals, so an existing instance is kept and the
                // newly built one, with its sub-kit set, is dropped.
                if (!pPlayer.containsThisKit(kit1)) pPlayer.getKits().add(kit1);
                continue;
            }
            ConfigurationSection section = plugin.getConfig().getConfigurationSection(String.format("kits.items.%s", s));
            Kit kit = new Kit(section.getString("name"), s, new Permission(section.getString("permission")), Time.fromString(section.getString("interval")), section.getInt("slot"), section.getStringList("description"), section.getStringList("commands"), this);
            if (!pPlayer.containsThisKit(kit)) pPlayer.getKits().add(kit);
        }
        // Kits sharing a slot overwrite each other, and the last one in list order wins.
        Iterator<Kit> iterator = pPlayer.getKits().iterator();
        while(iterator.hasNext()) {
            Kit k = iterator.next();
            inventory.setItem(k.getSlot(), k.getItem(player));
        }
        // With openInventory false, this only refreshes the player's kit list.
        if (openInventory)
            player.openInventory(inventory);
    }

    public void getHydroKitSelector(Player player) {
        Inventory inventory = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hydrokits.name")));
        PPlayer pPlayer = PPlayer.fromUUID(player.getUniqueId());
        for (String hydroKit : plugin.getConfig().getConfigurationSection("hydrokits.items").getKeys(false)) {
            ConfigurationSection section = plugin.getConfig().getConfigurationSection(String.format("hydrokits.items.%s", hydroKit));
            Map<Enchantment, Integer> enchantments = new HashMap<>();
            if (section.get("enchantments") != null) {
                String[] e = section.getString("enchantments").split(",");
                for (String enchant : e) {
                    String[] d = enchant.split(":");
                    enchantments.put(Enchantment.getById(Integer.parseInt(d[0])), Integer.parseInt(d[1]));
                }
            }
            Kit kit = new Kit(section.getString("name"), hydroKit, section.getString("item"), section.getInt("amount"), section.getString("permission needed"), Time.fromString(section.getString("interval")), section.getInt("slot"), section.getStringList("description"), section.getStringList("commands"), this, enchantments);
            // List.contains uses Kit.equals, so an entry whose name matches an existing hydro kit,
            // ignoring case, is not added again.
            if (!pPlayer.getHydroKits().contains(kit)) pPlayer.getHydroKits().add(kit);
        }
        for (Kit k : pPlayer.getHydroKits()) {
            inventory.setItem(k.getSlot(), k.getHydroKitItem(player));
        }
        player.openInventory(inventory);
    }

    ItemStack createItem(String name, int minecraftID, int amount, int minecraftDataValue, List<String> lore, Map<Enchantment, Integer> enchantments) {
        // The data value is cast to short, so values outside the short range wrap.
        ItemStack item = new ItemStack(Material.getMaterial(minecraftID), amount, (short) minecraftDataValue);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        List<String> l = new ArrayList<>();
        for (String string : lore) {
            l.add(ChatColor.translateAlternateColorCodes('&', string));
        }
        meta.setLore(l);
        item.setItemMeta(meta);
        // A null map removes any enchantments on the item instead of adding them.
        if (enchantments != null)
            item.addEnchantments(enchantments);
        else {
            for (Map.Entry<Enchantment, Integer> entry : item.getEnchantments().entrySet()) {
                item.removeEnchantment(entry.getKey());
            }
        }
        return item;
    }

    public void loadDefaults(Player player) {
        // Repeated calls keep the existing PPlayer and its Timeouts.
        if (pPlayers.containsKey(player.getUniqueId())) return;
        pPlayers.put(player.getUniqueId(), new PPlayer(player.getUniqueId()));
    }

    Inventory getInventory() {
        return inventory;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public static Map<UUID, PPlayer> getPPlayers() {
        return pPlayers;
    }
}
