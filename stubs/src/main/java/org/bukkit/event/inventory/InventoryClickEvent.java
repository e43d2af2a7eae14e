// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: a click on a slot of an inventory in the open view.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final InventoryView view;
    private final InventoryType.SlotType slotType;
    private final Inventory clickedInventory;
    private final int slot;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType slotType, Inventory clickedInventory, int slot) {
        this.view = view;
        this.slotType = slotType;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
    }

    public InventoryView getView() {
        return view;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return clickedInventory.getItem(slot);
    }
}
