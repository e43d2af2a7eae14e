// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public record FixedMetadataValue(Plugin owningPlugin, Object value) {
}
