// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: whoever runs a command, a player or the console.
package org.bukkit.command;

public interface CommandSender {

    /**
     * Unlike Bukkit's, this has one method, so a lambda can serve.
     */
    void sendMessage(String message);
}
