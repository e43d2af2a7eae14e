// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED, NAUSEA, INVISIBILITY, GLOWING;

    /**
     * Only exact constant names match here; Bukkit ignores case.
     */
    public static PotionEffectType getByName(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException unknown) {
            return null;
        }
    }
}
