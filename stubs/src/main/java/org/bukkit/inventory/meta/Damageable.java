// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.inventory.meta;

public interface Damageable extends ItemMeta {

    int getDamage();

    void setDamage(int damage);
}
