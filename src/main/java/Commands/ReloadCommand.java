/*
 * Reloads config.yml from disk and points the plugin's config field at the new copy. It then
 * removes the plugin's recipes, registers them again, and confirms to whoever sent the command,
 * the console included.
 */
package Commands;

import Utils.MessageUtils;

import ir.daldebex.mrboots.MrBoots;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {

    private final MrBoots plugin;

    public ReloadCommand(MrBoots plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        plugin.reloadConfig();
        // reloadConfig builds a new configuration object, so without this the field would keep
        // serving the values read before the reload.
        plugin.config = plugin.getConfig();

        plugin.removeRecipes();
        plugin.registerRecipes();

        sender.sendMessage(MessageUtils.getColored("messages.reload", "&aMrBoots config reloaded!"));
        return true;
    }
}
