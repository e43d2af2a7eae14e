// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
