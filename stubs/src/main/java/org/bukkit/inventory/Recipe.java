// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public interface Recipe {

    NamespacedKey getKey();

    ItemStack getResult();
}
