/*
 * Builds a 27-slot chest menu that shows one of each special item, and gives the player a copy of
 * any entry they click. openBootsGUI reads each item's RGB colour, name and first lore line from
 * the config, falling back to built-in defaults. It builds each item through createColoredBoot or
 * createSimpleItem, then opens the menu. Every item carries its id string under the unique_id key,
 * and listeners such as JesusBoots and MiningBoots read that tag to recognise it. onClick
 * identifies the menu by its title, cancels every click made in it, and for a click in the top
 * inventory hands over a clone and closes the view.
 */
package GUI;

import Utils.MessageUtils;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

/**
 * A single instance both opens the menu and handles its clicks, so it has to be registered as a
 * listener for onClick to run.
 */
public class BootsGUI implements Listener {

    /**
     * The plugin is used for config lookups and as the namespace of the unique_id key.
     */
    private final Plugin plugin;

    public BootsGUI(Plugin plugin) {
        this.plugin = plugin;
    }

    /**
     * The config is read on every call, so values from a config reload appear the next time the
     * menu opens.
     */
    public void openBootsGUI(Player player) {
        // The title comes from the same key and default as in onClick, and the two must stay
        // identical, because the title is the only thing that marks this inventory. 27 slots make
        // three rows of nine.
        Inventory gui = Bukkit.createInventory(null, 27, MessageUtils.getColored("gui.title", "&3MrBoots"));

        // Each channel goes straight into Color.fromRGB, which takes 0 to 255. A configured value
        // outside that range makes it throw, and the menu does not open. The second argument of
        // each getInt is used when the key is absent.
        int spiderRed = plugin.getConfig().getInt("boots.spider-boots.color.red", 255);
        int spiderGreen = plugin.getConfig().getInt("boots.spider-boots.color.green", 0);
        int spiderBlue = plugin.getConfig().getInt("boots.spider-boots.color.blue", 0);

        int fireRed = plugin.getConfig().getInt("boots.fire-boots.color.red", 255);
        int fireGreen = plugin.getConfig().getInt("boots.fire-boots.color.green", 128);
        int fireBlue = plugin.getConfig().getInt("boots.fire-boots.color.blue", 0);

        int trollRed = plugin.getConfig().getInt("boots.troll-boots.color.red", 255);
        int trollGreen = plugin.getConfig().getInt("boots.troll-boots.color.green", 255);
        int trollBlue = plugin.getConfig().getInt("boots.troll-boots.color.blue", 0);

        int slimeRed = plugin.getConfig().getInt("boots.slime-boots.color.red", 22);
        int slimeGreen = plugin.getConfig().getInt("boots.slime-boots.color.green", 208);
        int slimeBlue = plugin.getConfig().getInt("boots.slime-boots.color.blue", 28);

        int tntRed = plugin.getConfig().getInt("boots.tnt-boots.color.red", 220);
        int tntGreen = plugin.getConfig().getInt("boots.tnt-boots.color.green", 70);
        int tntBlue = plugin.getConfig().getInt("boots.tnt-boots.color.blue", 70);

        int jesusRed = plugin.getConfig().getInt("boots.jesus-boots.color.red", 0);
        int jesusGreen = plugin.getConfig().getInt("boots.jesus-boots.color.green", 150);
        int jesusBlue = plugin.getConfig().getInt("boots.jesus-boots.color.blue", 255);

        // With no mining-boots colour configured, these boots come out as RGB 166, 166, 166, a
        // grey.
        int miningRed = plugin.getConfig().getInt("boots.mining-boots.color.red", 166);
        int miningGreen = plugin.getConfig().getInt("boots.mining-boots.color.green", 166);
        int miningBlue = plugin.getConfig().getInt("boots.mining-boots.color.blue", 166);

        int airWalkerRed = plugin.getConfig().getInt("boots.air-walker-boots.color.red", 222);
        int airWalkerGreen = plugin.getConfig().getInt("boots.air-walker-boots.color.green", 222);
        int airWalkerBlue = plugin.getConfig().getInt("boots.air-walker-boots.color.blue", 222);

        int invisibleRed = plugin.getConfig().getInt("boots.invisible-boots.color.red", 255);
        int invisibleGreen = plugin.getConfig().getInt("boots.invisible-boots.color.green", 255);
        int invisibleBlue = plugin.getConfig().getInt("boots.invisible-boots.color.blue", 255);

        int enderRed = plugin.getConfig().getInt("boots.ender-boots.color.red", 128);
        int enderGreen = plugin.getConfig().getInt("boots.ender-boots.color.green", 0);
        int enderBlue = plugin.getConfig().getInt("boots.ender-boots.color.blue", 128);

        int doubleJumpRed = plugin.getConfig().getInt("boots.double-jump-boots.color.red", 255);
        int doubleJumpGreen = plugin.getConfig().getInt("boots.double-jump-boots.color.green", 133);
        int doubleJumpBlue = plugin.getConfig().getInt("boots.double-jump-boots.color.blue", 239);

        // Add Spider Boots
        gui.setItem(1, createColoredBoot(
                "boots.spider-boots.name", "&cSpider-&bBoots", Color.fromRGB(spiderRed, spiderGreen, spiderBlue),
                "spider_boots", "boots.spider-boots.first-lore", "&bClimb walls like &cSpider-Man!"
        ));

        // Add Fire Boots
        gui.setItem(3, createColoredBoot(
                "boots.fire-boots.name", "&4Fire Boots", Color.fromRGB(fireRed, fireGreen, fireBlue),
                "fire_boots", "boots.fire-boots.first-lore", "&4Very Hot!"
        ));

        // Add Troll Boots
        gui.setItem(5, createColoredBoot(
                "boots.troll-boots.name", "&8Troll &7Boots", Color.fromRGB(trollRed, trollGreen, trollBlue),
                "troll_boots", "boots.troll-boots.first-lore", "&4The best pair of Boots of all time!"
        ));

        // Add Slime Boots
        gui.setItem(7, createColoredBoot(
                "boots.slime-boots.name", "&aSlime Boots", Color.fromRGB(slimeRed, slimeGreen, slimeBlue),
                "slime_boots", "boots.slime-boots.first-lore", "&aBouncy!"
        ));

        // Add TNT Boots
        gui.setItem(9, createColoredBoot(
                "boots.tnt-boots.name", "&4T&fN&4T &fBoots", Color.fromRGB(tntRed, tntGreen, tntBlue),
                "tnt_boots", "boots.tnt-boots.first-lore", "&4Does it need explanation?"
        ));

        // Add Jesus Boots
        gui.setItem(11, createColoredBoot(
                "boots.jesus-boots.name", "&bJesus Boots", Color.fromRGB(jesusRed, jesusGreen, jesusBlue),
                "jesus_boots", "boots.jesus-boots.first-lore", "&9Walk on water like Jesus!"
        ));

        // Add Mining Boots
        gui.setItem(13, createColoredBoot(
                "boots.mining-boots.name", "&7Mining Boots", Color.fromRGB(miningRed, miningGreen, miningBlue),
                "mining_boots", "boots.mining-boots.first-lore", "&7Now that's cool and handy!"
        ));

        // Add Air Walker Boots
        gui.setItem(15, createColoredBoot(
                "boots.air-walker-boots.name", "&7Air Walker Boots", Color.fromRGB(airWalkerRed, airWalkerGreen, airWalkerBlue),
                "air_walker_boots", "boots.air-walker-boots.first-lore", "&7WTF??? Walking on air???"
        ));

        // Add Invisible Boots
        gui.setItem(17, createColoredBoot(
                "boots.invisible-boots.name", "&fInvisible Boots", Color.fromRGB(invisibleRed, invisibleGreen, invisibleBlue),
                "invisible_boots", "boots.invisible-boots.first-lore", "&7Turn invisible like a fart in the sky!"
        ));

        // Add Ender Boots
        gui.setItem(19, createColoredBoot(
                "boots.ender-boots.name", "&5Ender Boots", Color.fromRGB(enderRed, enderGreen, enderBlue),
                "ender_boots", "boots.ender-boots.first-lore", "&dTeleports you to where you are looking!"
        ));

        // Add Ender Stick
        gui.setItem(21, createSimpleItem(
                "boots.ender-stick.name", "&5Ender Stick", Material.STICK, "ender_stick",
                "boots.ender-stick.first-lore", "&dTeleports you to where you are looking!"
        ));

        // Add Double Jump Boots
        gui.setItem(23, createColoredBoot(
                "boots.double-jump-boots.name", "&dDouble Jump Boots", Color.fromRGB(doubleJumpRed, doubleJumpGreen, doubleJumpBlue),
                "double_jump_boots", "boots.double-jump-boots.first-lore", "&5Fart and fly up to the sky!"
        ));

        // The twelve items fill the odd slots from 1 to 23, and slot 21 holds the only item that
        // is not a boot. Every other slot stays empty, so clicks on those slots give nothing.
        player.openInventory(gui);
    }

    /**
     * path and lorePath are config keys, and MessageUtils colour-formats either their values or
     * the defaults given. id becomes the unique_id tag. The cast to LeatherArmorMeta holds because
     * the stack is always LEATHER_BOOTS, and only leather armour takes a dye colour.
     */
    private ItemStack createColoredBoot(String path, String defaultName, Color color, String id, String lorePath, String defaultLoreText) {
        ItemStack item = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
        meta.setDisplayName(MessageUtils.getColored(path, defaultName));
        meta.setColor(color);
        meta.setLore(Arrays.asList(MessageUtils.getColored(lorePath, defaultLoreText)));
        meta.getPersistentDataContainer().set(new NamespacedKey(plugin, "unique_id"), PersistentDataType.STRING, id);
        // The meta is edited on the object that getItemMeta returned, so none of the changes reach
        // the stack until setItemMeta stores it.
        item.setItemMeta(meta);
        return item;
    }

    /**
     * This works like createColoredBoot but takes any material and applies no dye, which suits
     * items such as the stick.
     */
    private ItemStack createSimpleItem(String path, String defaultName, Material mat, String id, String lorePath, String defaultLoreText) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(MessageUtils.getColored(path, defaultName));
        meta.setLore(Arrays.asList(MessageUtils.getColored(lorePath, defaultLoreText)));
        meta.getPersistentDataContainer().set(new NamespacedKey(plugin, "unique_id"), PersistentDataType.STRING, id);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Clicks are matched on the rendered title, so any other inventory with exactly this title
     * also has its clicks cancelled and its items handed out.
     */
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (event.getView().getTitle().equals(MessageUtils.getColored("gui.title", "&3MrBoots"))) {
            event.setCancelled(true); // Prevent taking items from the GUI

            // Only items in the GUI itself are handed out, not the player's own items
            if (event.getWhoClicked() instanceof Player && event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta()
                    && event.getClickedInventory() == event.getView().getTopInventory()) {
                // The instanceof check above guarantees this cast.
                Player player = (Player) event.getWhoClicked();
                ItemStack clicked = event.getCurrentItem();
                // A clone is handed out so that the menu's own stack stays in its slot. The copy
                // keeps the unique_id tag, which is what the effect listeners look for.
                ItemStack toGive = clicked.clone(); // Clone the item

                player.getInventory().addItem(toGive); // Add a clone to the player's inventory
                // The clicked item's display name already carries its colour codes, so it shows in
                // its own colours after the green prefix.
                player.sendMessage(ChatColor.GREEN + "You received: " + clicked.getItemMeta().getDisplayName());
                player.closeInventory(); // Close GUI
            }
        }
    }
}
