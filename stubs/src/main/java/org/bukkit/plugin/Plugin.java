// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

    String getName();

    FileConfiguration getConfig();
}
