// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent extends PlayerEvent {

    /**
     * Bukkit's also carries the item and the clicked block.
     */
    private final Action action;
    private final EquipmentSlot hand;

    /** The server fires one for each hand that holds something when a player clicks. */
    public PlayerInteractEvent(Player player, Action action, EquipmentSlot hand) {
        super(player);
        this.action = action;
        this.hand = hand;
    }

    public EquipmentSlot getHand() {
        return hand;
    }

    public Action getAction() {
        return action;
    }
}
