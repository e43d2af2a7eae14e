// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {

    private final Block block;

    public BlockBreakEvent(Block block, Player player) {
        // The player is dropped; Bukkit's getPlayer returns it.
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }
}
