// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server: the static door to the one running Server.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    /** Refuses a recipe whose key is already held, as the server does. */
    public static boolean addRecipe(Recipe recipe) {
        return server.recipes.putIfAbsent(recipe.getKey(), recipe) == null;
    }

    public static boolean removeRecipe(NamespacedKey key) {
        return server.recipes.remove(key) != null;
    }

    public static Iterator<Recipe> recipeIterator() {
        return server.recipes.values().iterator();
    }

    /**
     * The owner is ignored in this stub, unlike Bukkit, where it becomes the holder that the
     * created inventory reports.
     */
    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = server.getPluginCommand(words[0]);
        return command != null && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
