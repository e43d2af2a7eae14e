/*
 * Opens the boots menu for the player who ran the command. Any other sender, such as the console,
 * gets the configured only-players message instead.
 */
package Commands;

import GUI.BootsGUI;

import Utils.MessageUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class GUICommand implements CommandExecutor {

    private final Plugin plugin;

    public GUICommand(Plugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(MessageUtils.getColored("messages.only-players", "&cOnly players can use this command!"));
            // Both paths return true, so Bukkit never follows up with the command's usage text.
            return true;
        }

        new BootsGUI(plugin).openBootsGUI((Player) sender);
        return true;
    }
}
