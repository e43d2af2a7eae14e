/*
 * Bukkit listener that gives players wearing boots tagged "fire_boots" a trail of fire and
 * immunity to fire damage. On each move it may place fire on an air block behind the player, then
 * plays flames and a fire sound. On damage it cancels fire, burning, lava and hot-floor damage.
 * Both handlers rely on hasFireBoots, which reads the boots' persistent data under the
 * plugin-scoped key "unique_id". The config can turn off the trail but not the immunity.
 */
package Events;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class FireBoots implements Listener {

    public final Plugin plugin;

    public FireBoots(Plugin plugin) {
        this.plugin = plugin;
    }

    private boolean hasFireBoots(Player player) {
        ItemStack boots = player.getInventory().getBoots();
        // An empty boot slot, or boots without item meta, never count as fire boots.
        if (boots == null || !boots.hasItemMeta()) return false;

        ItemMeta meta = boots.getItemMeta();
        NamespacedKey key = new NamespacedKey(plugin, "unique_id");

        return meta.getPersistentDataContainer().has(key, PersistentDataType.STRING)
                && "fire_boots".equals(meta.getPersistentDataContainer().get(key, PersistentDataType.STRING));
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();

        // Missing config key means enabled.
        boolean enabled = plugin.getConfig().getBoolean("boots.fire-boots.enabled", true);
        if (!enabled) return;

        if (hasFireBoots(player)) {
            // Subtracting the horizontal part of the facing direction (Y zeroed) steps back about
            // one block. getBlock().getLocation() then snaps to that block's corner.
            Location loc = player.getLocation().clone().subtract(player.getLocation().getDirection().normalize().setY(0)).getBlock().getLocation();
            Block blockBelow = loc.clone().subtract(0, 1, 0).getBlock();
            Block fireBlock = loc.getBlock();

            // Fire is placed only into empty air that rests on a solid block.
            if (fireBlock.getType() == Material.AIR && blockBelow.getType().isSolid() && fireBlock.isPassable()) {
                fireBlock.setType(Material.FIRE);
                player.setFireTicks(0);
            }

            // Particles and sound play on every move while the boots are worn, even when no fire
            // was placed.
            player.getWorld().spawnParticle(Particle.FLAME, loc, 10, 0.3, 0.2, 0.3, 0.05);
            player.getWorld().playSound(loc, Sound.BLOCK_FIRE_AMBIENT, 0.5f, 1.5f);
        }
    }

    @EventHandler
    public void onFireDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        Player player = (Player) event.getEntity();
        if (!hasFireBoots(player)) return;

        switch (event.getCause()) {
            case FIRE:
            case FIRE_TICK:
            case LAVA:
            case HOT_FLOOR:
                // Besides cancelling the hit, the fire ticks are zeroed so the player stops
                // burning.
                event.setCancelled(true);
                player.setFireTicks(0);
                break;
            default:
                break;
        }
    }
}
