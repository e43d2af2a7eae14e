// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: 36 slots, the boots slot, and slot 0 in the main hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

    private ItemStack boots;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }

    public ItemStack getItemInMainHand() {
        ItemStack held = getItem(0);
        return held != null ? held : new ItemStack(Material.AIR);
    }
}
