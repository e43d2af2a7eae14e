/*
 * Turns the water block under a player wearing boots tagged jesus_boots into a configured block on
 * each move, and can turn it back into water after a configured delay in ticks. Each move event
 * reads the equipped boots and the enabled flag, then checks the unique_id tag before it touches
 * the world. A delayed task, scheduled per placed block, restores the water.
 */
package Events;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class JesusBoots implements Listener {
    private final Plugin plugin;

    public JesusBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        ItemStack boots = player.getInventory().getBoots();

        if (boots == null || !boots.hasItemMeta()) {
            return;
        }

        boolean enabled = plugin.getConfig().getBoolean("boots.jesus-boots.enabled", true);
        if (!enabled) return;

        ItemMeta meta = boots.getItemMeta();
        // This key must match the one BootsGUI writes, unique_id in this plugin's namespace, or
        // tagged boots are never recognised.
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
            String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);

            if ("jesus_boots".equals(id)) {
                // Lowering the position by one on Y picks the block the player stands on or has
                // sunk into.
                Block block = player.getLocation().subtract(0, 1, 0).getBlock();
                String blockTypeName = plugin.getConfig().getString("boots.jesus-boots.block-type");
                Material blockMaterial = Material.matchMaterial(blockTypeName);

                // A config name that matchMaterial cannot resolve turns the effect off, and
                // nothing is placed.
                if (blockMaterial == null) return;

                if (block.getType() == Material.WATER) {
                    block.setType(blockMaterial);

                    int delayTime = plugin.getConfig().getInt("boots.jesus-boots.block-break-time-tick");

                    // A delay of zero or less leaves the placed block in place for good; a missing
                    // key reads as 0.
                    if (delayTime > 0) {
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                // The block is reverted only if it still holds the placed
                                // material, so a block changed in the meantime is left alone.
                                if (block.getType() == blockMaterial) {
                                    block.setType(Material.WATER);
                                }
                            }
                        }.runTaskLater(plugin, delayTime);
                    }
                }
            }
        }
    }

}
