// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: numbered slots and a title.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {

    private static final int MAX_STACK = 64;

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** Fills stacks of the same plain item first, then empty slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            ItemStack rest = stacks[i].clone();
            for (int slot = 0; slot < items.length && rest.getAmount() > 0; slot++) {
                if (items[slot] != null && items[slot].stacksWith(rest)) {
                    int moved = Math.min(rest.getAmount(), MAX_STACK - items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() + moved);
                    rest.setAmount(rest.getAmount() - moved);
                }
            }
            for (int slot = 0; slot < items.length && rest.getAmount() > 0; slot++) {
                if (items[slot] == null) {
                    items[slot] = rest.clone();
                    rest.setAmount(0);
                }
            }
            if (rest.getAmount() > 0) {
                leftover.put(i, rest);
            }
        }
        return leftover;
    }
}
