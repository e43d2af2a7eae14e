// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: particles are only drawn by a game client.
package org.bukkit;

public enum Particle {
    FLAME, SMOKE_LARGE
}
