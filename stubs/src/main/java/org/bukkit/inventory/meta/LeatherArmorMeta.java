// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface LeatherArmorMeta extends ItemMeta {

    Color getColor();

    void setColor(Color color);
}
