/*
 * Sets off an explosion where a player wearing boots tagged tnt_boots, a string under the plugin's
 * unique_id key, steps from one block into another. The power comes from the config, 4 by default,
 * with fire off and block breaking on. A config switch disables it.
 */
package Events;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class TNTBoots implements Listener {

    public final Plugin plugin;

    public TNTBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        ItemStack boots = player.getInventory().getBoots();

        // Only moves that cross a block boundary go on. From x 10.2 to 10.8 stays in block 10 and
        // returns, while from 10.9 to 11.1 goes on; head turns alone also return.
        if (event.getFrom().getBlockX() == event.getTo().getBlockX()
                && event.getFrom().getBlockY() == event.getTo().getBlockY()
                && event.getFrom().getBlockZ() == event.getTo().getBlockZ()) {
            return;
        }

        if (boots == null || !boots.hasItemMeta()) {
            return;
        }

        boolean enabled = plugin.getConfig().getBoolean("boots.tnt-boots.enabled", true);
        if (!enabled) return;

        ItemMeta meta = boots.getItemMeta();
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
            String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);

            if ("tnt_boots".equals(id)) {
                // Read as an int, so an explosion-power of 2.5 in the config gives 2.
                int tntPower = plugin.getConfig().getInt("boots.tnt-boots.explosion-power", 4);
                // The blast is centred on the position being left, not on where the player
                // arrives.
                event.getFrom().createExplosion(tntPower, false, true);
            }
        }
    }
}
