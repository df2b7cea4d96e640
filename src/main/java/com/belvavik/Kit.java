/*
 * Models one configured kit and builds the ItemStack shown for it in a menu, with lore that
 * changes when the player lacks its permission or has a Timeout for it. Menu kits are built with a
 * Bukkit Permission and drawn by getItem. Hydro kits carry an item code, amount, enchantments and
 * a permission string, and are drawn by getHydroKitItem. GUIListener calls permCommands when it
 * grants a kit, and equals decides which Timeouts and list entries count as the same kit.
 */
package com.belvavik;

import com.belvavik.commands.Timeout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;

public class Kit {
    /**
     * Filled by PluginManager.getKitSelector only for a parent kit.
     */
    private Set<Kit> subKits = new HashSet<>();

    private List<String> lore;

    private List<String> commands;
    private Map<Enchantment, Integer> enchantments;
    private boolean hasMultipleKits;
    private String name;
    private String permissionNeeded;
    /**
     * Item code in the form 'id:data', set only by the hydro kit constructor.
     */
    private String item;
    private String ogName;
    private Permission permission;
    private long seconds;
    private int slot;
    private int amount;
    private PluginManager manager;
    /**
     * Menu kit constructor, which leaves item, amount, enchantments and permissionNeeded unset. A
     * parent kit gets a null permission, zero seconds and null commands.
     */
    Kit(String name, String ogName, Permission permission, long seconds, int slot, List<String> lore, List<String> commands, PluginManager manager) {
        this.name = name;
        this.ogName = ogName;
        this.permission = permission;
        this.seconds = seconds;
        this.slot = slot;
        this.lore = lore;
        this.commands = commands;
        this.manager = manager;
    }

    Kit(String name, String ogName, String item, int amount, String permissionNeeded, long seconds, int slot, List<String> lore, List<String> commands, PluginManager manager, Map<Enchantment, Integer> enchantments) {
        this.name = name;
        this.ogName = ogName;
        this.item = item;
        this.amount = amount;
        this.permissionNeeded = permissionNeeded;
        this.seconds = seconds;
        this.slot = slot;
        this.lore = lore;
        this.commands = commands;
        this.manager = manager;
        this.enchantments = enchantments;
    }

    public String getOgName() {
        return ogName;
    }

    public ItemStack getHydroKitItem(Player player) {
        String[] d = "1:0".split(":");
        try {
            // With no item code this throws NullPointerException. The catch then searches
            // hydrokits.items for an entry with this kit's name, keeps the last match's code, and
            // falls back to '1:0' if none matches.
            d = item.split(":");
        } catch (NullPointerException e) {
            for (String hydroKit : manager.getPlugin().getConfig().getConfigurationSection("hydrokits.items").getKeys(false)) {
                if (name.equals(manager.getPlugin().getConfig().getString(String.format("hydrokits.items.%s.name", hydroKit)))) {
                    d = manager.getPlugin().getConfig().getString(String.format("hydrokits.items.%s.item", hydroKit)).split(":");
                }
            }
        }
        // For '276:0', material id 276 and data 0 are used. The stack size is the amount field,
        // which stays 0 for kits from the first constructor.
        ItemStack item = new ItemStack(Material.getMaterial(Integer.parseInt(d[0])), amount, Short.parseShort(d[1]));
        try {
            // Bukkit's IllegalArgumentException for an enchantment the item refuses is swallowed,
            // so the item is still returned.
            item.addEnchantments(enchantments);
        } catch (IllegalArgumentException ignored) {

        }
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        List<String> lore = new ArrayList<>();
        // For a player without the kit's Permission, the no-permission lines replace the
        // description and any timeout lines.
        if (permission != null) {
            if (!player.hasPermission(permission)) {
                for (String string : manager.getPlugin().getConfig().getStringList("messages.misc.no permission")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', string));
                }
                meta.setLore(lore);
                item.setItemMeta(meta);
                return item;
            }
        }
        PPlayer pPlayer = PPlayer.fromUUID(player.getUniqueId());
        for (String string : this.lore) {
            lore.add(ChatColor.translateAlternateColorCodes('&', string));
        }
        // Each matching Timeout appends its own block of 'item not available' lines.
        for (Timeout timeout : pPlayer.getTimeouts()) {
            if (timeout.getKit().equals(this)) {
                for (String string : manager.getPlugin().getConfig().getStringList("messages.misc.item not available")) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', string.replace("%days%", String.valueOf(Time.getDays(timeout.getSeconds()))).replace("%hours%", String.valueOf(Time.getHours(timeout.getSeconds()))).replace("%minutes%", String.valueOf(Time.getMinutes(timeout.getSeconds()))).replace("%seconds%", String.valueOf(Time.getSeconds(timeout.getSeconds())))));
                }
            }
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Each command runs as the console, with %player% replaced by the player's name.
     */
    public void permCommands(Player player) {
        for (String command : commands) {
            Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player.getName()));
        }
    }

    public long getSeconds() {
        return seconds;
    }

    /**
     * A player allowed to use the kit sees the description plus at most one 'item not available'
     * block, since the loop stops at the first matching Timeout. Any other player sees only the
     * no-permission lines.
     */
    public ItemStack getItem(Player player) {
        List<String> lore = new ArrayList<>();
        if (permission == null || player.hasPermission(permission)) {
            PPlayer pPlayer = PPlayer.fromUUID(player.getUniqueId());
            for (String string : this.lore) {
                lore.add(ChatColor.translateAlternateColorCodes('&', string));
            }
            for (Timeout timeout : pPlayer.getTimeouts()) {
                if (timeout.getKit().equals(this)) {
                    for (String string : manager.getPlugin().getConfig().getStringList("messages.misc.item not available")) {
                        lore.add(ChatColor.translateAlternateColorCodes('&', string.replace("%days%", String.valueOf(Time.getDays(timeout.getSeconds()))).replace("%hours%", String.valueOf(Time.getHours(timeout.getSeconds()))).replace("%minutes%", String.valueOf(Time.getMinutes(timeout.getSeconds()))).replace("%seconds%", String.valueOf(Time.getSeconds(timeout.getSeconds())))));
                    }
                    break;
                }
            }
        } else {
            for (String string : manager.getPlugin().getConfig().getStringList("messages.misc.no permission")) {
                lore.add(ChatColor.translateAlternateColorCodes('&', string));
            }
        }
        PPlayer pPlayer = PPlayer.fromUUID(player.getUniqueId());
        // Material id 160 is used, with data 14 when the kit has a permission and the player lacks
        // it or holds a positive Timeout, and data 13 otherwise. A kit without a permission always
        // gets 13.
        return manager.createItem(ChatColor.translateAlternateColorCodes('&', name), 160, 1, (permission != null && (!player.hasPermission(permission) || pPlayer.containsKit(this) > 0) ? 14 : 13), lore, new HashMap<>());
    }

    /**
     * The title is kits.name, so GUIListener treats clicks here as kit clicks.
     */
    public Inventory getSubKitSelector(Player player) {
        Inventory inventory = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', manager.getPlugin().getConfig().getString("kits.name")));
        for (Kit k : subKits) {
            inventory.setItem(k.getSlot(), k.getItem(player));
        }
        player.openInventory(inventory);
        return inventory;
    }

    public String getPermissionNeeded() {
        return permissionNeeded;
    }

    public boolean hasMultipleKits() {
        return subKits.size() > 1;
    }

    public int getSlot() {
        return slot;
    }

    public Set<Kit> getSubKits() {
        return subKits;
    }

    public String getName() {
        return name;
    }

    public Permission getPermission() {
        return permission;
    }

    /**
     * Kits are equal when their names and their permission names match ignoring case. If that
     * comparison meets a null, the catch compares the permissions by reference, so 'Gold' and
     * 'gold' with null permissions are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof Kit) {
            Kit kit = (Kit) object;
            try {
                return kit.getName().equalsIgnoreCase(name) && kit.getPermission().getName().equalsIgnoreCase(permission.getName());
            } catch (NullPointerException e) {
                return kit.getPermission() == permission;
            }
        }
        return false;
    }
}
