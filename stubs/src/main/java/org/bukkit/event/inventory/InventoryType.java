// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: only the slot types are used.
package org.bukkit.event.inventory;

public enum InventoryType {
    ;

    public enum SlotType {
        CONTAINER, ARMOR
    }
}
