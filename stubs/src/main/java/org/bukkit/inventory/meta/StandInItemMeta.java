// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: the meta of every item, damageable, and of leather boots with a colour.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class StandInItemMeta implements Damageable, Cloneable {

    private String displayName;
    private List<String> lore;
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;
    private int damage;
    private PersistentDataContainer container = new PersistentDataContainer();

    /**
     * Only LEATHER_BOOTS get a colourable meta here; in Bukkit every piece of leather armour does.
     */
    public static ItemMeta of(Material type) {
        return type == Material.LEATHER_BOOTS ? new Leather() : new StandInItemMeta();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore != null ? new ArrayList<>(lore) : null;
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore != null ? new ArrayList<>(lore) : null;
    }

    @Override
    public void addItemFlags(ItemFlag... flags) {
        this.flags.addAll(List.of(flags));
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public int getDamage() {
        return damage;
    }

    @Override
    public void setDamage(int damage) {
        this.damage = damage;
    }

    @Override
    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }

    @Override
    public StandInItemMeta clone() {
        try {
            StandInItemMeta copy = (StandInItemMeta) super.clone();
            copy.lore = getLore();
            copy.flags = EnumSet.copyOf(flags);
            copy.container = container.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    static class Leather extends StandInItemMeta implements LeatherArmorMeta {

        private Color color;

        /**
         * Null until setColor is called; Bukkit gives the default leather colour instead.
         */
        @Override
        public Color getColor() {
            return color;
        }

        @Override
        public void setColor(Color color) {
            this.color = color;
        }
    }
}
