// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: getItemMeta hands out a copy and setItemMeta stores one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.StandInItemMeta;

public class ItemStack {

    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        this.amount = 1;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        return meta != null ? meta.clone() : StandInItemMeta.of(type);
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta != null ? meta.clone() : null;
        return true;
    }

    public void addItemFlags(ItemFlag... flags) {
        ItemMeta changed = getItemMeta();
        changed.addItemFlags(flags);
        setItemMeta(changed);
    }

    /** Plain items without meta or durability stack together. */
    boolean stacksWith(ItemStack other) {
        return type == other.type && meta == null && other.meta == null && type.getMaxDurability() == 0;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.amount = amount;
        copy.setItemMeta(meta);
        return copy;
    }
}
