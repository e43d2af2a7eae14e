// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: sounds are only played by a game client.
package org.bukkit;

public enum Sound {
    BLOCK_FIRE_AMBIENT, BLOCK_BUBBLE_COLUMN_BUBBLE_POP, BLOCK_STONE_BREAK, ENTITY_ITEM_BREAK, ENTITY_ENDERMAN_TELEPORT
}
