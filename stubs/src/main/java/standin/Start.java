// The stand-in host's start, not a real server: enables MrBoots in the stand-in server, lets Steve join, runs each line
// of standard input as Steve's command, and prints what Steve sees, his chat and any inventory opened for him.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Start {

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/server"));
        JavaPlugin plugin = server.loadPlugin();
        Player steve = server.join("Steve");
        System.out.println(plugin.getName() + " is enabled; Steve joined. Type a command per line (mrboots, mrbootsreload).");

        InventoryView shown = null;
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            String command = line.trim().replaceFirst("^/", "");
            List<String> chat = steve.getReceivedMessages();
            int seen = chat.size();
            System.out.println("Steve: /" + command);
            if (!Bukkit.dispatchCommand(steve, command)) {
                System.out.println("  Unknown command.");
            }
            chat.subList(seen, chat.size()).forEach(message -> System.out.println("  [chat] " + plain(message)));

            InventoryView view = steve.getOpenInventory();
            Inventory open = view.getTopInventory();
            if (open != steve.getInventory() && view != shown) {
                System.out.println("  [inventory] " + plain(view.getTitle()) + ", " + open.getSize() + " slots");
                for (int slot = 0; slot < open.getSize(); slot++) {
                    ItemStack item = open.getItem(slot);
                    if (item != null) {
                        System.out.println("    slot " + slot + ": " + plain(item.getItemMeta().getDisplayName()));
                    }
                }
            }
            shown = view;
        }
        plugin.onDisable();
    }

    /** Drops the § colour codes that only a game client shows. */
    private static String plain(String text) {
        return text.replaceAll("\u00A7.", "");
    }
}
