// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: the materials MrBoots, its config and its tests use.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, CAVE_AIR, WATER, FIRE, COBWEB,
    STONE(true), BEDROCK(true), GLASS(true), ICE(true), GOLD_BLOCK(true), TNT(true),
    LEATHER_BOOTS(65), STICK, LEATHER, SLIME_BALL, MAGMA_CREAM, FEATHER, ENDER_PEARL, DIAMOND_PICKAXE,
    WATER_BUCKET, PHANTOM_MEMBRANE, FIREWORK_ROCKET;

    private final boolean solid;
    private final short maxDurability;

    Material() {
        this(false, 0);
    }

    Material(boolean solid) {
        this(solid, 0);
    }

    Material(int maxDurability) {
        this(false, maxDurability);
    }

    Material(boolean solid, int maxDurability) {
        this.solid = solid;
        this.maxDurability = (short) maxDurability;
    }

    public boolean isSolid() {
        return solid;
    }

    /** Water and fire are blocks without an item of their own. */
    public boolean isItem() {
        return this != WATER && this != FIRE;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    public static Material matchMaterial(String name) {
        try {
            // Needs the exact name; Bukkit also takes a minecraft: prefix and spaces.
            return valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException unknown) {
            return null;
        }
    }
}
