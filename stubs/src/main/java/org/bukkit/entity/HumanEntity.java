// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: its inventory, the inventory it has open and its game mode.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {

    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView openView;
    private GameMode gameMode = GameMode.SURVIVAL;

    public HumanEntity(Location location) {
        super(location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openView = new InventoryView(inventory, this, inventory.getTitle());
        return openView;
    }

    public void closeInventory() {
        openView = null;
    }

    /** With nothing open, the player looks at their own inventory. */
    public InventoryView getOpenInventory() {
        // A new view on each call; Bukkit keeps one for the player's own inventory.
        return openView != null ? openView : new InventoryView(inventory, this, "Crafting");
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }
}
