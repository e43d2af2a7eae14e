/*
 * Gives players in survival or adventure mode who wear boots tagged "double_jump_boots" a double
 * jump, using the flight toggle. The move handler grants flight permission while the player is on
 * the ground. Pressing jump in midair then fires a flight toggle, which the flight handler cancels
 * and turns into a velocity boost. Each jump plays effects, gives a configured potion effect to
 * nearby living entities and adds one point of damage, removing the boots once the configured
 * durability is reached. Flight permission is turned off during the jump and a task turns it back
 * on five ticks later. A separate handler can cancel fall damage for players wearing the boots.
 */
package Events;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class DoubleJumpBoots implements Listener {

    private final Plugin plugin;

    public DoubleJumpBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // Creative and spectator players keep their own flight, so their permission is never
        // touched here.
        if (player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }

        ItemStack boots = player.getInventory().getBoots();
        if (boots == null || !boots.hasItemMeta()) {
            // Without tagged boots, permission is revoked on each move, so taking the boots off
            // also removes a pending double jump.
            player.setAllowFlight(false);
            return;
        }
        boolean enabled = plugin.getConfig().getBoolean("boots.double-jump-boots.enabled", true);
        if (!enabled) return;

        ItemMeta meta = boots.getItemMeta();
        // getItemMeta returns a copy, so this flag only reaches the item when the meta is written
        // back, which happens only in the damage step of onFlight.
        meta.setUnbreakable(true);

        NamespacedKey key = new NamespacedKey(plugin, "unique_id");
        if (meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
            String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);
            // Compares against the material's own maximum durability, not the configured
            // max-durability that onFlight uses for removal.
            boolean isBroken = meta instanceof Damageable && ((Damageable) meta).getDamage() >= boots.getType().getMaxDurability();

            if ("double_jump_boots".equals(id) && !isBroken) {
                // Permission is only granted on the ground. Moves in midair leave the current
                // permission as it is.
                if (player.isOnGround()) {
                    player.setAllowFlight(true);
                }
            } else {
                player.setAllowFlight(false);
            }
        } else {
            player.setAllowFlight(false);
        }
    }

    @EventHandler
    public void onFlight(PlayerToggleFlightEvent event) {
        Player player = event.getPlayer();

        if (player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR) {
            return;
        }

        ItemStack boots = player.getInventory().getBoots();
        if (boots == null || !boots.hasItemMeta()) {
            // Cancelling keeps the toggle from starting real flight when it did not come from
            // valid boots.
            event.setCancelled(true);
            player.setAllowFlight(false);
            return;
        }

        ItemMeta meta = boots.getItemMeta();
        meta.setUnbreakable(true);
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (!meta.getPersistentDataContainer().has(key, PersistentDataType.STRING) ||
                !"double_jump_boots".equals(meta.getPersistentDataContainer().get(key, PersistentDataType.STRING))) {
            event.setCancelled(true);
            player.setAllowFlight(false);
            return;
        }

        if (meta instanceof Damageable) {
            Damageable damageable = (Damageable) meta;
            int maxDurability = boots.getType().getMaxDurability();
            if (damageable.getDamage() >= maxDurability) {
                event.setCancelled(true);
                player.setAllowFlight(false);
                return;
            }
        }

        // A valid jump is also cancelled, so the player never actually flies, and permission is
        // dropped until the scheduled task restores it.
        event.setCancelled(true);
        player.setAllowFlight(false);

        double forwardBoost = plugin.getConfig().getDouble("boots.double-jump-boots.forward-boost", 0.7);
        double upwardBoost = plugin.getConfig().getDouble("boots.double-jump-boots.upward-boost", 0.8);

        int radius = plugin.getConfig().getInt("boots.double-jump-boots.radius", 10);
        String effectName = plugin.getConfig().getString("boots.double-jump-boots.potion-effect", "NAUSEA");
        int duration = plugin.getConfig().getInt("boots.double-jump-boots.potion-effect-duration", 100);
        int amplifier = plugin.getConfig().getInt("boots.double-jump-boots.potion-effect-amplifier", 0);

        // Default 50. This value, not the material maximum, decides when the boots are removed.
        int maxDurability = plugin.getConfig().getInt("boots.double-jump-boots.max-durability", 50);
        String soundStr = plugin.getConfig().getString("boots.double-jump-boots.sound", Sound.BLOCK_BUBBLE_COLUMN_BUBBLE_POP.toString());

        // An unknown sound name makes valueOf throw. The handler then stops here with flight
        // already cancelled and no boost given.
        Sound sound = Sound.valueOf(Objects.requireNonNull(soundStr).toUpperCase());

        Location location = player.getLocation();
        // The Y part is overwritten, so pitch only shortens the horizontal push. Looking level
        // with the defaults gives 0.7 forward and 0.8 up; looking 60 degrees down gives 0.35
        // forward (0.7 × cos 60°) and still 0.8 up.
        Vector direction = location.getDirection().multiply(forwardBoost);
        direction.setY(upwardBoost);
        player.setVelocity(direction);

        player.getWorld().spawnParticle(Particle.FLAME, location, 10, 0.3, 0.2, 0.3, 0.05);
        player.getWorld().spawnParticle(Particle.SMOKE_LARGE, location, 10, 0.3, 0.2, 0.3, 0.05);
        player.getWorld().playSound(location, sound, 1.0f, 1.0f);

        if (!effectName.isEmpty() && duration > 0) {
            // An unknown effect name gives null, and no entity is affected.
            PotionEffectType potionType = PotionEffectType.getByName(effectName.toUpperCase());
            if (potionType != null) {
                for (LivingEntity entity : player.getWorld().getLivingEntities()) {
                    if (entity.equals(player)) continue;
                    // Straight-line distance in blocks from the jumper, default radius 10.
                    if (entity.getLocation().distance(player.getLocation()) <= radius) {
                        entity.addPotionEffect(new PotionEffect(potionType, duration, amplifier));
                    }
                }
            }
        }

        if (meta instanceof Damageable) {
            Damageable damageable = (Damageable) meta;
            int damage = damageable.getDamage();
            // With max 50, new boots at damage 0 survive jumps 1 to 49. On the 50th jump damage
            // would reach 50, so the boots are removed instead of saved.
            if (damage + 1 >= maxDurability) {
                player.getInventory().setBoots(null);
                player.playSound(location, Sound.ENTITY_ITEM_BREAK, 1.0f, 1.0f);
                return;
            }
            damageable.setDamage(damage + 1);
            // Writing the meta back also keeps the unbreakable flag set above, and setBoots
            // re-equips the changed stack.
            boots.setItemMeta(damageable);
            player.getInventory().setBoots(boots);
        }

        // After 5 ticks permission returns even if the player is still in the air. The removal
        // branch returns before reaching this, so no task is scheduled when the boots break.
        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            if (player.isOnline() && player.getGameMode() != GameMode.CREATIVE && player.getGameMode() != GameMode.SPECTATOR) {
                player.setAllowFlight(true);
            }
        }, 5L);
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

        ItemMeta meta = boots.getItemMeta();
        meta.setUnbreakable(true);

        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        if (!meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)) {
            return;
        }
        String id = meta.getPersistentDataContainer().get(key, PersistentDataType.STRING);

        if (!"double_jump_boots".equals(id)) {
            return;
        }
        boolean shouldTakeFallDamage = plugin.getConfig().getBoolean("boots.double-jump-boots.fall-damage", true);
        // fall-damage defaults to true, so damage is taken. Setting it false cancels every fall
        // damage event while the tagged boots are worn, whether or not a double jump happened.
        event.setCancelled(!shouldTakeFallDamage);
    }
}
