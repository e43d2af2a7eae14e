/*
 * Turns fall damage into a bounce for a player whose boots hold the string slime_boots under the
 * plugin's unique_id key in their persistent data. The damage event is cancelled and the player's
 * vertical speed is set to a configured bounce power. A config switch can turn this off.
 */
package Events;

import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class SlimeBoots implements Listener {

    public final Plugin plugin;

    public SlimeBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onFallDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        if (event.getCause() != EntityDamageEvent.DamageCause.FALL) {
            return;
        }

        Player player = (Player) event.getEntity();
        ItemStack boots = player.getInventory().getBoots();

        if (boots == null || !boots.hasItemMeta()) {
            return;
        }
        // Read from the current config on every fall, so a reload takes effect without registering
        // the listener again.
        boolean enabled = plugin.getConfig().getBoolean("boots.slime-boots.enabled", true);
        if (!enabled) return;

        ItemMeta meta = boots.getItemMeta();
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (!meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
            return;
        }
        String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);

        if (!"slime_boots".equals(id)) {
            return;
        }

        double bouncePower = plugin.getConfig().getDouble("boots.slime-boots.bounce-power", 1.0);

        // Cancelling drops all of the fall's damage, however high the fall. Only Y of the velocity
        // is replaced, so a fall velocity of (0.3, -0.8, 0.1) with bounce-power 1.0 becomes (0.3,
        // 1.0, 0.1).
        event.setCancelled(true);
        player.setVelocity(player.getVelocity().setY(bouncePower));
    }
}
