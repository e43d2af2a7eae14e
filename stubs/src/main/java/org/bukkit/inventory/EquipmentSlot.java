// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: the hands an interaction comes from.
package org.bukkit.inventory;

public enum EquipmentSlot {
    /**
     * Bukkit also lists armour slots such as HEAD and FEET.
     */
    HAND, OFF_HAND
}
