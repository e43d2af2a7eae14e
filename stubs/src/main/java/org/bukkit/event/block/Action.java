// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.event.block;

public enum Action {
    /**
     * Bukkit also has left clicks and PHYSICAL.
     */
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
