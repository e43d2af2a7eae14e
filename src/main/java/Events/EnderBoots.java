/*
 * Teleports a player who right-clicks with the main hand while holding an item tagged
 * "ender_stick" and wearing boots tagged "ender_boots". Both items are recognised by the same
 * plugin-namespaced string tag, and each has its own enabled switch in the config. The target is
 * found by walking the blocks along the player's line of sight up to a configured distance,
 * keeping the last non-solid block before the first solid one. The player lands just above that
 * block.
 */
package Events;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.BlockIterator;

public class EnderBoots implements Listener {

    public final Plugin plugin;

    public EnderBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onStickRightClick(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        // The interact event fires once per hand, so ignoring the off hand keeps one click from
        // teleporting twice.
        if (event.getHand() != EquipmentSlot.HAND) return;

        ItemStack stickItem = player.getInventory().getItemInMainHand();
        if (stickItem == null || !stickItem.hasItemMeta()) return;
        boolean enabledStick = plugin.getConfig().getBoolean("boots.ender-stick.enabled", true);
        if (!enabledStick) return;
        ItemMeta stickMeta = stickItem.getItemMeta();
        // The same key is read from both the stick and the boots.
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (!stickMeta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
            return;
        }

        String stickID = stickMeta.getPersistentDataContainer().get(key, PersistentDataType.STRING);

        if (!"ender_stick".equals(stickID)) {
            return;
        }

        ItemStack boots = player.getInventory().getBoots();
        if (boots == null || !boots.hasItemMeta()) return;
        boolean enabled = plugin.getConfig().getBoolean("boots.ender-boots.enabled", true);
        if (!enabled) return;
        ItemMeta bootsMeta = boots.getItemMeta();

        if (!bootsMeta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
            return;
        }
        String bootsId = bootsMeta.getPersistentDataContainer().get(key, PersistentDataType.STRING);

        if (!"ender_boots".equals(bootsId)) {
            return;
        }

        int maxDistance = plugin.getConfig().getInt("boots.ender-boots.max-distance", 120);

        // Walks from the player's eyes along their view, up to maxDistance blocks (default 120).
        BlockIterator iterator = new BlockIterator(player, maxDistance);
        Block lastAirBlock = null;

        while (iterator.hasNext()) {
            Block block = iterator.next();
            // Non-solid blocks such as air or grass count as open space and become the landing
            // candidate.
            if (block.getType().isSolid()) {
                // If the very first block is solid, there is no candidate and nothing happens. If
                // no solid block lies within range, the loop ends without teleporting.
                if (lastAirBlock != null) {
                    // Centres the player on the block and raises them one block. For example, a
                    // last open block at (9, 65, 3) gives a destination of (9.5, 66, 3.5).
                    Location dest = lastAirBlock.getLocation().add(0.5, 1, 0.5);
                    // A block's location carries no facing, so the player's yaw and pitch are
                    // copied to keep their view.
                    dest.setYaw(player.getLocation().getYaw());
                    dest.setPitch(player.getLocation().getPitch());

                    player.teleport(dest);
                    player.playSound(dest, Sound.ENTITY_ENDERMAN_TELEPORT, 1.0f, 1.0f);
                }
                // The search always stops at the first solid block, whether or not a teleport
                // happened.
                return;
            }
            lastAirBlock = block;
        }
    }
}
