// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

    public enum DamageCause {
        FALL, FIRE, FIRE_TICK, LAVA, HOT_FLOOR
    }

    private final Entity entity;
    private final DamageCause cause;

    /**
     * No damage amount, unlike Bukkit's constructor.
     */
    public EntityDamageEvent(Entity entity, DamageCause cause) {
        this.entity = entity;
        this.cause = cause;
    }

    public Entity getEntity() {
        return entity;
    }

    public DamageCause getCause() {
        return cause;
    }
}
