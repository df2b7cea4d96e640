/*
 * Handles clicks in the plugin's chest menus, which it recognises by comparing the clicked
 * inventory's title with color-translated names from the config. Clicks in those menus are
 * cancelled. An item named like a menu opens that menu through PluginManager. A kit item is
 * granted only after a permission check and a search of the player's Timeout list; granting
 * records a new Timeout, closes the menu and runs the kit's commands. Kit state comes from the
 * player's PPlayer, which PluginManager fills when it builds the menus.
 */
package com.belvavik;

import com.belvavik.commands.Timeout;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class GUIListener implements Listener {
    private PluginManager manager;
    private Plugin plugin;

    GUIListener(PluginManager manager, Plugin plugin) {
        this.manager = manager;
        this.plugin = plugin;
    }

    /**
     * Each grant or cooldown refusal ends with a return, so at most one kit is handed out per
     * click. A missing permission only sends a message, and the loop goes on to other kits.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Inventory clickedInventory = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        if (!(e.getWhoClicked() instanceof Player)) return;
        Player player = (Player) e.getWhoClicked();
        // A click outside any inventory gives a null clicked inventory and is ignored.
        if (clickedInventory == null) return;
        if (clickedInventory.getTitle().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hydrokits.name"))) || clickedInventory.getTitle().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("kits.name"))) || clickedInventory.getTitle().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("miscellaneous.gui name")))) {
            // Cancelling keeps players from taking or moving menu items. It comes before the
            // null-item check, so clicks on empty menu slots are cancelled too.
            e.setCancelled(true);
        }
        if (item == null)
            return;
        // Items whose display name equals a menu name act as buttons, such as the two placed by
        // PluginManager.openSelector. They open that menu and stop further handling.
        if (item.hasItemMeta()) {
            if (item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("kits.name")))) {
                manager.getKitSelector(true, player);
                return;
            } else if (item.getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hydrokits.name")))) {
                manager.getHydroKitSelector(player);
                return;
            }
        }
        // Null if PluginManager.loadDefaults was never called for this player.
        PPlayer pPlayer = PPlayer.fromUUID(player.getUniqueId());
        if (clickedInventory.getTitle().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("kits.name")))) {
            // The player's kit list holds parent kits, sub-kits and plain kits together. Each
            // kit's sub-kits are tested before the kit itself, and items match by display name
            // only.
            for (Kit k : pPlayer.getKits()) {
                for (Kit k1 : k.getSubKits()) {
                    if (item.hasItemMeta() && k1.getItem(player).getItemMeta().getDisplayName().equals(item.getItemMeta().getDisplayName())) {
                        // A missing permission continues with the next sub-kit rather than
                        // returning.
                        if (!player.hasPermission(k1.getPermission())) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", plugin.getConfig().getString("prefixes.error"), plugin.getConfig().getString("messages.error.no permission").replace("%rank%", k1.getName()))));
                            continue;
                        }
                        // containsKit gives the seconds of the first matching Timeout, or -1 if
                        // there is none. A positive value blocks the grant and fills the %days%,
                        // %hours%, %minutes% and %seconds% placeholders; a Timeout holding 0 does
                        // not block.
                        if (pPlayer.containsKit(k1) > 0) {
                            player.closeInventory();
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", plugin.getConfig().getString("prefixes.error"), plugin.getConfig().getString("messages.error.item not available")).replace("%days%", String.valueOf(Time.getDays(pPlayer.containsKit(k1)))).replace("%hours%", String.valueOf(Time.getHours(pPlayer.containsKit(k1)))).replace("%minutes%", String.valueOf(Time.getMinutes(pPlayer.containsKit(k1)))).replace("%seconds%", String.valueOf(Time.getSeconds(pPlayer.containsKit(k1))))));
                            return;
                        }
                        // The Timeout is recorded with the kit's configured interval before its
                        // commands run.
                        pPlayer.getTimeouts().add(new Timeout(k1, k1.getSeconds()));
                        player.closeInventory();
                        k1.permCommands(player);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", plugin.getConfig().getString("prefixes.console"), plugin.getConfig().getString("messages.successful.kit selected").replace("%kit%", k1.getName()))));
                        return;
                    }
                }
                if (item.hasItemMeta() && k.getItem(player).getItemMeta().getDisplayName().equals(item.getItemMeta().getDisplayName())) {
                    // Parent kits built from a 'misc' section have no permission, so clicking one
                    // opens its sub-kit menu instead of granting anything.
                    if (k.getPermission() == null) {
                        k.getSubKitSelector(player);
                        return;
                    }
                    if (player.hasPermission(k.getPermission())) {
                        // Here a Timeout matches when its kit's item shows the same display name,
                        // and it blocks whatever seconds it holds.
                        for (Timeout timeout : pPlayer.getTimeouts()) {
                            if (timeout.getKit().getItem(player).getItemMeta().getDisplayName().equals(k.getItem(player).getItemMeta().getDisplayName())) {
                                player.closeInventory();
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", plugin.getConfig().getString("prefixes.error"), plugin.getConfig().getString("messages.error.item not available")).replace("%days%", String.valueOf(Time.getDays(timeout.getSeconds()))).replace("%hours%", String.valueOf(Time.getHours(timeout.getSeconds()))).replace("%minutes%", String.valueOf(Time.getMinutes(timeout.getSeconds()))).replace("%seconds%", String.valueOf(Time.getSeconds(timeout.getSeconds())))));
                                return;
                            }
                        }
                        pPlayer.getTimeouts().add(new Timeout(k, k.getSeconds()));
                        player.closeInventory();
                        k.permCommands(player);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", plugin.getConfig().getString("prefixes.console"), plugin.getConfig().getString("messages.successful.kit selected").replace("%kit%", k.getName()))));
                        return;
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", plugin.getConfig().getString("prefixes.error"), plugin.getConfig().getString("messages.error.no permission").replace("%rank%", k.getName()))));
                    }
                }
            }
        }
        if (clickedInventory.getTitle().equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("hydrokits.name")))) {
            for (Kit k : pPlayer.getHydroKits()) {
                // The clicked name is color-translated again before it is compared with the item
                // the kit would build.
                if (item.hasItemMeta() && k.getHydroKitItem(player).getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', item.getItemMeta().getDisplayName()))) {
                    // Hydro kits check the plain permission string from 'permission needed'.
                    if (player.hasPermission(k.getPermissionNeeded())) {
                        for (Timeout timeout : pPlayer.getTimeouts()) {
                            // A Timeout blocks when its kit equals this one under Kit.equals,
                            // which for hydro kits compares names ignoring case.
                            if (timeout.getKit().equals(k)) {
                                player.closeInventory();
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", plugin.getConfig().getString("prefixes.error"), plugin.getConfig().getString("messages.error.item not available")).replace("%days%", String.valueOf(Time.getDays(timeout.getSeconds()))).replace("%hours%", String.valueOf(Time.getHours(timeout.getSeconds()))).replace("%minutes%", String.valueOf(Time.getMinutes(timeout.getSeconds()))).replace("%seconds%", String.valueOf(Time.getSeconds(timeout.getSeconds())))));
                                return;
                            }
                        }
                        pPlayer.getTimeouts().add(new Timeout(k, k.getSeconds()));
                        player.closeInventory();
                        k.permCommands(player);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", plugin.getConfig().getString("prefixes.console"), plugin.getConfig().getString("messages.successful.hydrokit selected").replace("%kit%", k.getName()))));
                        return;
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s", plugin.getConfig().getString("prefixes.error"), plugin.getConfig().getString("messages.error.no permission").replace("%rank%", k.getName()))));
                    }
                }
            }
        }
    }
}
