/*
 * Places a configured block under each player wearing boots tagged "air_walker_boots" whenever
 * they move, so they can walk over air or passable blocks, and can put the old block back after a
 * delay. The move handler marks every block it places with metadata. The break handler reads that
 * mark to stop players from breaking those blocks when pickup is turned off. Both handlers read
 * the plugin config on every event.
 */
package Events;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class AirWalkerBoots implements Listener {

    /**
     * Used for config reads, the item-tag namespace, ownership of block metadata and scheduling.
     */
    public final Plugin plugin;

    public AirWalkerBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        ItemStack boots = player.getInventory().getBoots();

        if (boots == null || !boots.hasItemMeta()) {
            return;
        }
        boolean enabled = plugin.getConfig().getBoolean("boots.air-walker-boots.enabled", true);
        if (!enabled) return;

        ItemMeta meta = boots.getItemMeta();
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (!meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
            return;
        }

        String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);

        if (!"air_walker_boots".equals(id)) {
            return;
        }

        // The block one below the player's feet, which is the block they stand on or would fall
        // into.
        Block block = player.getLocation().subtract(0, 1, 0).getBlock();

        String blockTypeName = plugin.getConfig().getString("boots.air-walker-boots.block-type");

        // An unknown or missing name gives null, and the handler then places nothing.
        Material blockMaterial = Material.matchMaterial(blockTypeName);

        if (blockMaterial == null) return;

        // Captured before the replacement so the delayed task can restore it, for example putting
        // tall grass back after the delay.
        Material original = block.getType();
        // Solid ground is left alone, so walking normally places nothing and schedules nothing. If
        // the configured material is not passable, later move events over a placed block also land
        // here.
        if (block.getType() == Material.AIR || block.isPassable()) {
            block.setType(blockMaterial);
            block.setMetadata("air_walker_block_placed", new FixedMetadataValue(plugin, true));
        } else {
            return;
        }

        // Ticks run at 20 per second. Zero or a negative value, including a missing key, leaves
        // the block and its metadata in place for good.
        int delayTime = plugin.getConfig().getInt("boots.air-walker-boots.block-break-time-tick");

        if (delayTime > 0) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    // Restores the block only if it still holds the placed material, so a block
                    // changed in the meantime is kept.
                    if (block.getType() == blockMaterial) {
                        block.setType(original);
                        block.removeMetadata("air_walker_block_placed", plugin);
                    }
                }
            }.runTaskLater(plugin, delayTime);
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        // Pickup defaults to true, which returns here and lets marked blocks break normally. When
        // it is false, breaking any block carrying the mark is cancelled.
        boolean allowPickup = plugin.getConfig().getBoolean("boots.air-walker-boots.allow-pick-up", true);
        if (allowPickup) return;
        if (event.getBlock().hasMetadata("air_walker_block_placed")) {
            event.setCancelled(true);
        }
    }
}
