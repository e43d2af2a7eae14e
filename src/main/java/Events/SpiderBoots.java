/*
 * Lets a player climb walls while wearing boots tagged spider_boots, a string under the plugin's
 * unique_id key in persistent data. On a move, if the block ahead of their feet is solid, their
 * vertical speed becomes the configured climb speed, so pressing against a wall keeps lifting
 * them. A config switch turns it off.
 */
package Events;

import org.bukkit.Location;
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
import org.bukkit.util.Vector;

public class SpiderBoots implements Listener {

    public final Plugin plugin;

    public SpiderBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        // PlayerMoveEvent also fires on head turns, and nothing here filters by block change, so
        // the check runs on every such event.
        Player player = event.getPlayer();
        ItemStack boots = player.getInventory().getBoots();

        if (boots == null || !boots.hasItemMeta()) {
            return;
        }
        boolean enabled = plugin.getConfig().getBoolean("boots.spider-boots.enabled", true);
        if (!enabled) return;

        ItemMeta meta = boots.getItemMeta();
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (!meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
            return;
        }
        String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);

        if (!"spider_boots".equals(id)) {
            return;
        }

        // The block one step ahead in the horizontal look direction, at the player's feet
        Location location = player.getLocation();
        // Example: standing at (10.5, 64, 3.2) with yaw 90, the flattened direction is about (-1,
        // 0, 0), so the point tested is (9.5, 64, 3.2), in block (9, 64, 3).
        Vector ahead = location.getDirection().setY(0).normalize();
        Block front = location.add(ahead).getBlock();

        if (front.getType().isSolid()) {
            double climbSpeed = plugin.getConfig().getDouble("boots.spider-boots.climb-speed", 0.2);
            // Horizontal motion is kept; only the vertical speed is replaced.
            player.setVelocity(player.getVelocity().setY(climbSpeed));
        }
    }
}
