/*
 * Makes players wearing boots tagged "invisible_boots" invisible. This happens either while they
 * sneak or, when toggle-invisible is set, by flipping the state on each sneak press.
 * handleInvisibility adds or removes an endless invisibility effect and can hide the player from
 * everyone else. On becoming visible, it gives a configured effect plus glowing. sneakingPlayers
 * records each player's last requested state; it drives toggle mode and marks who needs cleanup.
 * checkAndRemoveEffects clears the effects and shows the player again once the boots are gone. It
 * runs one tick after armor-slot clicks and hotbar changes, and at once when no boots with meta
 * are worn.
 */
package Events;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class InvisibleBoots implements Listener {

    private final Plugin plugin;
    /**
     * Maps a player UUID to the last requested invisibility. Entries are removed only by
     * checkAndRemoveEffects.
     */
    private final HashMap<UUID, Boolean> sneakingPlayers = new HashMap<>();

    public InvisibleBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        boolean toggle = plugin.getConfig().getBoolean("boots.invisible-boots.toggle-invisible", false);
        // In toggle mode movement changes nothing; otherwise each move makes invisibility follow
        // the current sneak state.
        if (toggle) return;
        boolean enabled = plugin.getConfig().getBoolean("boots.invisible-boots.enabled", true);
        if (!enabled) return;
        handleInvisibility(player, player.isSneaking());
    }

    @EventHandler
    public void onSneak(PlayerToggleSneakEvent event) {
        Player player = event.getPlayer();
        boolean enabled = plugin.getConfig().getBoolean("boots.invisible-boots.enabled", true);
        if (!enabled) return;
        boolean toggle = plugin.getConfig().getBoolean("boots.invisible-boots.toggle-invisible", false);
        if (!toggle) {
            handleInvisibility(player, event.isSneaking());
            return;
        }

        // Only the press flips the state and release is ignored: press makes the player invisible,
        // release does nothing, the next press makes them visible.
        if (event.isSneaking()) {
            UUID uuid = player.getUniqueId();
            // A missing entry counts as visible, so the first press makes the player invisible.
            boolean currentlyInvisible = sneakingPlayers.getOrDefault(uuid, false);
            boolean newInvisible = !currentlyInvisible;
            // The flip is stored before handleInvisibility checks the boots, so a player without
            // the tagged boots still gets an entry.
            sneakingPlayers.put(uuid, newInvisible);

            handleInvisibility(player, newInvisible);
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getSlotType() != InventoryType.SlotType.ARMOR) return;
        if (!(event.getWhoClicked() instanceof Player)) return;

        // Waits one tick so the armor slot reflects the click before the boots are checked.
        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            Player player = (Player) event.getWhoClicked();
            checkAndRemoveEffects(player);
        }, 1L);
    }

    @EventHandler
    public void onItemHeldChange(PlayerItemHeldEvent event) {
        Player player = event.getPlayer();
        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            checkAndRemoveEffects(player);
        }, 1L);
    }

    private void handleInvisibility(Player player, boolean shouldBeInvisible) {
        ItemStack boots = player.getInventory().getBoots();
        if (boots == null || !boots.hasItemMeta()) {
            // With no boots, cleanup runs right away instead of one tick later.
            checkAndRemoveEffects(player);
            return;
        }
        ItemMeta meta = boots.getItemMeta();
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (!meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) return;
        String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);
        if (!"invisible_boots".equals(id)) return;
        sneakingPlayers.put(player.getUniqueId(), shouldBeInvisible);

        boolean particles = plugin.getConfig().getBoolean("boots.invisible-boots.particles", true);
        boolean hideBoots = plugin.getConfig().getBoolean("boots.invisible-boots.hide-boots", false);

        if (shouldBeInvisible) {
            // Applied only when not already present, so the flag below is set once per invisible
            // period. Integer.MAX_VALUE ticks keeps the effect until it is removed. The arguments
            // give amplifier 1, ambient, particles as configured, and no icon.
            if (!player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1, true, particles, false));

                ItemStack invisibleBoots = player.getInventory().getBoots();
                if (invisibleBoots != null && invisibleBoots.getType() != Material.AIR) {
                    // Hides the attribute tooltip lines, and the stack is put back into the boots
                    // slot after the flag is added.
                    invisibleBoots.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
                    player.getInventory().setBoots(invisibleBoots);
                }
            }
            // Hides the whole player, not just the boots, from every other online player. This
            // runs again on each call while the player is invisible.
            if (hideBoots) {
                for (Player other : Bukkit.getOnlinePlayers()) {
                    if (other != player) {
                        other.hidePlayer(plugin, player);
                    }
                }
            }

        } else {
            // Glowing and the bonus effect are given only when invisibility was actually active,
            // so repeated visible calls from movement don't apply them again.
            if (player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
                player.removePotionEffect(PotionEffectType.INVISIBILITY);
                applyGlowingEffect(player);
            }
            if (hideBoots) {
                for (Player other : Bukkit.getOnlinePlayers()) {
                    if (other != player) {
                        other.showPlayer(plugin, player);
                    }
                }
            }
        }
    }

    private void checkAndRemoveEffects(Player player) {
        ItemStack boots = player.getInventory().getBoots();
        boolean isInvisibleBoots = false;

        if (boots != null && boots.hasItemMeta()) {
            ItemMeta meta = boots.getItemMeta();
            NamespacedKey key = new NamespacedKey(plugin, "unique_id");
            if (meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
                String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);
                isInvisibleBoots = "invisible_boots".equals(id);
            }
        }

        // Cleans up only players that have an entry and no longer wear the tagged boots. It
        // removes invisibility and glowing, drops the entry and shows the player again if hiding
        // is on.
        if (!isInvisibleBoots && sneakingPlayers.containsKey(player.getUniqueId())) {
            player.removePotionEffect(PotionEffectType.INVISIBILITY);
            player.removePotionEffect(PotionEffectType.GLOWING);
            sneakingPlayers.remove(player.getUniqueId());
            boolean hideBoots = plugin.getConfig().getBoolean("boots.invisible-boots.hide-boots", false);
            if (hideBoots) {
                for (Player other : Bukkit.getOnlinePlayers()) {
                    if (other != player) {
                        other.showPlayer(plugin, player);
                    }
                }
            }
        }
    }

    private void applyGlowingEffect(Player player) {
        boolean applyEffects = plugin.getConfig().getBoolean("boots.invisible-boots.apply-potion-effect", true);
        // Turning this off skips both the bonus effect and glowing.
        if (!applyEffects) {
            return;
        }
        String effectName = plugin.getConfig().getString("boots.invisible-boots.potion-effect", "SPEED");
        int durationTicks = plugin.getConfig().getInt("boots.invisible-boots.potion-effect-duration", 100);
        int glowingDurationTicks = plugin.getConfig().getInt("boots.invisible-boots.glowing-duration", 100);
        int amplifier = plugin.getConfig().getInt("boots.invisible-boots.potion-effect-amplifier", 0);

        // An empty name or a duration of zero or less skips the bonus, and an unknown name gives
        // null and is skipped. The defaults give SPEED for 100 ticks (5 seconds) at amplifier 0,
        // which is level I.
        if (!effectName.isEmpty() && durationTicks > 0) {
            PotionEffectType effect = PotionEffectType.getByName(effectName.toUpperCase());
            if (effect != null) {
                player.addPotionEffect(new PotionEffect(effect, durationTicks, amplifier));
            }
        }

        // Glowing does not depend on the bonus effect. A duration of zero or less turns it off.
        if (glowingDurationTicks > 0) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, glowingDurationTicks, 0));
        }
    }
}
