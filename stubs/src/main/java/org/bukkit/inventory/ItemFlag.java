// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.inventory;

public enum ItemFlag {
    /**
     * Bukkit defines more flags, HIDE_ENCHANTS among them.
     */
    HIDE_ATTRIBUTES, HIDE_DESTROYS
}
