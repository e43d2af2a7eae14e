/*
 * When a player starts sneaking while wearing boots tagged mining_boots, it breaks solid blocks
 * along their line of sight up to a configured distance and gives each block to them as an item.
 * Each candidate block is first offered to other listeners as a BlockBreakEvent, and any listener
 * that cancels it makes the loop skip that block. Wear is kept in the boots' Damageable meta. Each
 * broken block adds one damage point until the configured maximum is reached, and then the boots
 * are removed instead.
 */
package Events;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class MiningBoots implements Listener {
    private final Plugin plugin;

    public MiningBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerSneak(PlayerToggleSneakEvent event) {
        Player player = event.getPlayer();

        // The toggle event fires both on pressing and on releasing sneak, and only the press
        // mines.
        if (!event.isSneaking()) return;

        ItemStack boots = player.getInventory().getBoots();
        if (boots == null || !boots.hasItemMeta()) return;

        ItemMeta meta = boots.getItemMeta();
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (!meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) return;
        String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);

        if (!"mining_boots".equals(id)) return;

        meta.setUnbreakable(true);

        int maxDistance = plugin.getConfig().getInt("boots.mining-boots.max-distance", 2);
        int maxDurability = plugin.getConfig().getInt("boots.mining-boots.max-durability", 500);
        boolean breakBedrock = plugin.getConfig().getBoolean("boots.mining-boots.break-bedrock", false);

        boolean enabled = plugin.getConfig().getBoolean("boots.mining-boots.enabled", true);
        if (!enabled) return;

        // The direction is normalised so that step i lies exactly i blocks from the eyes.
        Vector direction = player.getEyeLocation().getDirection().normalize();

        // With max-distance 2, points 1 and 2 blocks from the eyes are sampled, so one sneak
        // breaks at most maxDistance blocks. A point that lands in an already cleared block reads
        // as air and is skipped.
        for (int i = 1; i <= maxDistance; i++) {
            Location targetLoc = player.getEyeLocation().clone().add(direction.clone().multiply(i));
            Block block = targetLoc.getBlock();
            Material type = block.getType();

            if (type == Material.AIR || type == Material.CAVE_AIR) continue;

            if (type == Material.BEDROCK && !breakBedrock) continue;

            // Firing the event before the block is changed lets other plugins veto the break.
            BlockBreakEvent breakEvent = new BlockBreakEvent(block, player);
            Bukkit.getPluginManager().callEvent(breakEvent);
            if (breakEvent.isCancelled()) continue;

            // Bedrock and types with no item form give no drop. Every other block gives exactly
            // one item of its own type, whatever tool or loot table would normally apply.
            ItemStack drop = (type != Material.BEDROCK && type.isItem()) ? new ItemStack(type) : null;
            block.setType(Material.AIR);
            player.getWorld().playSound(block.getLocation(), Sound.BLOCK_STONE_BREAK, 1.0f, 1.0f);

            if (drop != null) {
                // addItem returns whatever did not fit, and that overflow is dropped at the
                // player's feet.
                HashMap<Integer, ItemStack> leftover = player.getInventory().addItem(drop);
                for (ItemStack left : leftover.values()) {
                    player.getWorld().dropItemNaturally(player.getLocation(), left);
                }
            }

            if (meta instanceof Damageable) {
                Damageable damageable = (Damageable) meta;
                int currentDamage = damageable.getDamage();

                // With max-durability 500, damage goes from 0 to 500 over 500 blocks. On the next
                // block that block still breaks, and then the boots are removed.
                if (currentDamage >= maxDurability) {
                    player.getInventory().setBoots(null); // Remove boots
                    player.playSound(player.getLocation(), Sound.ENTITY_ITEM_BREAK, 1.0f, 1.0f);
                    // Returning ends the loop, so no further blocks break once the boots are gone.
                    return;
                } else {
                    damageable.setDamage(currentDamage + 1); // Apply 1 durability damage
                    // The damage counts only once the meta is written back and the boots are
                    // equipped again.
                    boots.setItemMeta(damageable);
                    player.getInventory().setBoots(boots);
                }
            }
        }
    }
}
