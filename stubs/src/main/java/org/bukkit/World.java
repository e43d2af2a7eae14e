// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: blocks by whole coordinates, AIR where
// nothing was set. Particles, sounds and dropped item entities are only seen by a game client and are not kept.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class World {

    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), position -> new Block(this, x, y, z));
    }

    public List<LivingEntity> getLivingEntities() {
        return new ArrayList<>(Bukkit.getOnlinePlayers());
    }

    /** Breaking blocks turns every solid block within the power, as a radius, to AIR. */
    public boolean createExplosion(Location location, float power, boolean setFire, boolean breakBlocks) {
        if (breakBlocks) {
            for (Block block : blocks.values()) {
                if (block.getType().isSolid() && block.getLocation().add(0.5, 0.5, 0.5).distance(location) <= power) {
                    block.setType(Material.AIR);
                }
            }
        }
        return true;
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void dropItemNaturally(Location location, ItemStack item) {
    }
}
