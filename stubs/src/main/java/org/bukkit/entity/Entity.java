// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: it hands out copies of its location, as the server does.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

    private final UUID uniqueId = UUID.randomUUID();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private int fireTicks;

    public Entity(Location location) {
        this.location = location.clone();
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location.clone();
    }

    /** Standing on a solid block. */
    public boolean isOnGround() {
        // Checks the block 0.01 below; for players, Bukkit reports what the client sends.
        return getLocation().subtract(0, 0.01, 0).getBlock().getType().isSolid();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location destination) {
        location = destination.clone();
        return true;
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }
}
