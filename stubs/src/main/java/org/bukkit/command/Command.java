// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.command;

public abstract class Command {
}
