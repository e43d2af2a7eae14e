// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.event;

public interface Listener {
}
