/*
 * Per-player state kept in PluginManager's static map: the Timeouts, plus the kit and hydro kit
 * lists that the menu builders fill and GUIListener reads.
 */
package com.belvavik;

import com.belvavik.commands.Timeout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PPlayer {
    private List<Timeout> timeouts = new ArrayList<>();
    private List<Kit> kits = new ArrayList<>();
    private List<Kit> hydroKits = new ArrayList<>();
    private UUID uuid;

    PPlayer(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns null for a UUID never passed to PluginManager.loadDefaults.
     */
    public static PPlayer fromUUID (UUID uuid) {
        return PluginManager.getPPlayers().get(uuid);
    }

    /**
     * Returns the seconds of the first Timeout whose kit equals the given one under Kit.equals, or
     * -1 if none matches.
     */
    public long containsKit(Kit kit) {
        for (Timeout timeout : timeouts) {
            if (timeout.getKit().equals(kit)) {
                return timeout.getSeconds();
            }
        }
        return -1;
    }

    public boolean containsThisKit(Kit kit) {
        for (Kit k : kits) {
            if (k.equals(kit)) return true;
        }
        return false;
    }

    public List<Kit> getHydroKits() {
        return hydroKits;
    }

    public UUID getUUID() {
        return uuid;
    }

    public List<Timeout> getTimeouts() {
        return timeouts;
    }

    public List<Kit> getKits() {
        return kits;
    }
}
