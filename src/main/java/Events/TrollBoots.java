/*
 * Explodes the player's position when they step into a new block while wearing boots tagged
 * "troll_boots" under this plugin's "unique_id" key. Cheap checks run first (same block, no boots,
 * feature disabled) before item data is read, and the config supplies the message and the
 * explosion power.
 */
package Events;

import Utils.MessageUtils;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class TrollBoots implements Listener {
    public final Plugin plugin;

    public TrollBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        ItemStack boots = player.getInventory().getBoots();

        // Comparing block coordinates ignores head turns and moves within one block, so stepping
        // from x 10.2 to 10.8 does not trigger.
        if (event.getFrom().getBlockX() == event.getTo().getBlockX()
                && event.getFrom().getBlockY() == event.getTo().getBlockY()
                && event.getFrom().getBlockZ() == event.getTo().getBlockZ()) {
            return;
        }

        if (boots == null || !boots.hasItemMeta()) {
            return;
        }

        boolean enabled = plugin.getConfig().getBoolean("boots.troll-boots.enabled", true);
        if (!enabled) return;

        ItemMeta meta = boots.getItemMeta();
        // The key is namespaced to this plugin, so only tags written by this plugin match.
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
            String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);

            if ("troll_boots".equals(id)) {
                player.sendMessage(MessageUtils.getColored("boots.troll-boots.explosion-message", "&f%player% has made the advancement &a[R.I.P]")
                        .replace("%player%", player.getDisplayName()));

                Location location = player.getLocation();
                int tntPower = plugin.getConfig().getInt("boots.troll-boots.explosion-power", 20);
                // The two true flags ask for fire and block damage.
                location.createExplosion(tntPower, true, true);
            }
        }
    }
}
