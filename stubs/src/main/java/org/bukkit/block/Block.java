// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: one block of the World, its type and metadata.
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;

public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;
    private final Map<String, FixedMetadataValue> metadata = new HashMap<>();

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public boolean isPassable() {
        return !type.isSolid();
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        metadata.put(key, value);
    }

    /**
     * The owning plugin is ignored in this stub and any value under the key is removed, unlike
     * Bukkit, which removes only the value set by that plugin.
     */
    public void removeMetadata(String key, Plugin owningPlugin) {
        metadata.remove(key);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }
}
