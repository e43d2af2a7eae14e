// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {

    /**
     * Fixed here even while sneaking, where Minecraft lowers a player's eye height.
     */
    private static final double EYE_HEIGHT = 1.62;

    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

    public LivingEntity(Location location) {
        super(location);
    }

    public Location getEyeLocation() {
        return getLocation().add(0, EYE_HEIGHT, 0);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.type(), effect);
        return true;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }
}
