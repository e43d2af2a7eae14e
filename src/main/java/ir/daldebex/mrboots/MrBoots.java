/*
 * Builds the plugin's custom boots and an ender stick as crafted items, and registers them with
 * the server as shaped crafting recipes. Each item carries a persistent string under the plugin
 * key "unique_id" that names its kind, and its name, lore and dye colour come from config.yml with
 * defaults in the code. onEnable runs in a fixed order: it stores the static instance, makes sure
 * a config file exists, reads the config, adds the recipes, and then registers the event
 * listeners, the GUI listener and two commands. removeRecipes and registerRecipes work as a pair.
 * Recipes are added under fixed keys, so calling registerRecipes again without removeRecipes first
 * would try to add keys the server already holds.
 */
package ir.daldebex.mrboots;

import Commands.GUICommand;
import Commands.ReloadCommand;

import Events.AirWalkerBoots;
import Events.DoubleJumpBoots;
import Events.EnderBoots;
import Events.FireBoots;
import Events.InvisibleBoots;
import Events.JesusBoots;
import Events.MiningBoots;
import Events.SlimeBoots;
import Events.SpiderBoots;
import Events.TNTBoots;
import Events.TrollBoots;

import GUI.BootsGUI;

import Utils.MessageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry class. The server creates it and calls onEnable and onDisable. Every recipe builder
 * reads the live config through getConfig() at the moment it is called.
 */
public final class MrBoots extends JavaPlugin {

    /**
     * Set only in onEnable, so it stays null until the plugin has been enabled.
     */
    private static MrBoots instance;
    /**
     * Holds the configuration object as it was when onEnable ran. The recipe builders do not read
     * this field; they call getConfig() directly.
     */
    public FileConfiguration config;

    /**
     * Returns null if called before onEnable has assigned the instance.
     */
    public static MrBoots getInstance() {
        return instance;
    }

    /**
     * Removes every shaped recipe whose key namespace belongs to this plugin. That includes both
     * ender stick recipes, because all recipes here are ShapedRecipe objects keyed through
     * NamespacedKey(this, ...). Recipes of other types, or from other namespaces, are left alone.
     */
    public void removeRecipes() {

        Iterator<Recipe> iterator = Bukkit.recipeIterator();
        // The keys are collected first and removed only after the walk over the server's recipe
        // iterator has finished. The iterator is never used while recipes are being removed.
        List<NamespacedKey> toRemove = new ArrayList<>();

        while (iterator.hasNext()) {
            Recipe recipe = iterator.next();

            if (recipe instanceof ShapedRecipe) {
                ShapedRecipe shaped = (ShapedRecipe) recipe;

                // NamespacedKey(plugin, key) takes its namespace from the plugin name in
                // lowercase, so a case-insensitive match against the name picks out exactly this
                // plugin's keys.
                if (shaped.getKey().getNamespace().equalsIgnoreCase(getName().toLowerCase())) {
                    toRemove.add(shaped.getKey());
                }
            }
        }

        for (NamespacedKey key : toRemove) {
            Bukkit.removeRecipe(key);
        }
    }
    /**
     * Adds every recipe by calling the builders one after another. Each builder checks its own
     * show-in-crafting-table flag and returns without adding anything when that flag is false, so
     * a disabled item gets no recipe while the rest still register. The builders share no state,
     * so their order does not affect the result.
     */
    public void registerRecipes() {
        recipeTNTBoots();
        recipeFireBoots();
        recipeSlimeBoots();
        recipeEnderStick();
        recipeEnderBoots();
        recipeJesusBoots();
        recipeTrollBoots();
        recipeSpiderBoots();
        recipeMiningBoots();
        recipeAirWalkerBoots();
        recipeInvisibleBoots();
        recipeDoubleJumpBoots();
    }
    @Override
    public void onEnable() {

        // Assigned before any listener or command object is built, so that code can reach the
        // plugin through getInstance from the start.
        instance = this;

        // saveDefaultConfig runs only when config.yml is missing. An existing file is never
        // overwritten, and values it lacks fall back to the defaults written into each
        // getConfig/getColored call.
        File configFile = new File(getDataFolder(), "config.yml");
        if (!configFile.exists()) {
            getLogger().info("config.yml file not found. Creating new one.");
            saveDefaultConfig();
        }
        // Captured after the default file may have been written, so the field reflects the file on
        // disk at enable time.
        config = getConfig();
        // Recipes are added before the listeners, so the crafted items can already be made by the
        // time the event handlers are active.
        registerRecipes();

        // Each boots listener receives this plugin instance through its constructor; Bukkit then
        // routes matching events to it until the plugin is disabled.
        getServer().getPluginManager().registerEvents(new SlimeBoots(this), this);
        getServer().getPluginManager().registerEvents(new FireBoots(this), this);
        getServer().getPluginManager().registerEvents(new AirWalkerBoots(this), this);
        getServer().getPluginManager().registerEvents(new EnderBoots(this), this);
        getServer().getPluginManager().registerEvents(new SpiderBoots(this), this);
        getServer().getPluginManager().registerEvents(new MiningBoots(this), this);
        getServer().getPluginManager().registerEvents(new JesusBoots(this), this);
        getServer().getPluginManager().registerEvents(new TrollBoots(this), this);
        getServer().getPluginManager().registerEvents(new TNTBoots(this), this);
        getServer().getPluginManager().registerEvents(new InvisibleBoots(this), this);
        getServer().getPluginManager().registerEvents(new DoubleJumpBoots(this), this);

        // The GUI class is registered as a listener too, so it receives events just like the boots
        // listeners do.
        getServer().getPluginManager().registerEvents(new BootsGUI(this), this);

        // getCommand returns null for a command that plugin.yml does not declare, so both
        // "mrboots" and "mrbootsreload" must be declared there for these lines to run.
        getCommand("mrboots").setExecutor(new GUICommand(this));
        getCommand("mrbootsreload").setExecutor(new ReloadCommand(this));

    }

    /**
     * No shutdown steps are performed here. Recipes and listeners are not explicitly removed on
     * disable.
     */
    @Override
    public void onDisable() {
        // Plugin shutdown logic
    }

    /**
     * Pattern shared by every builder: read the show flag (default true), create leather boots,
     * tag the meta with unique_id, set the name and up to three lore lines, dye it from config
     * RGB, hide attributes and register a shaped recipe. Slime boots put a slime ball in each
     * bottom corner under four leather.
     */
    public void recipeSlimeBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.slime-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        // The cast is valid because LEATHER_BOOTS always yields LeatherArmorMeta, which is what
        // allows setColor below.
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        // Every item uses the same key name, "unique_id"; only the stored string value
        // ("slime_boots" here) tells the kinds apart.
        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "slime_boots");
        meta.setDisplayName(MessageUtils.getColored("boots.slime-boots.name", "&aSlime Boots"));

        List<String> lore = new ArrayList<>();
        String firstLore = MessageUtils.getColored("boots.slime-boots.first-lore", "&aBouncy!");
        String secondLore = MessageUtils.getColored("boots.slime-boots.second-lore", "");
        String thirdLore = MessageUtils.getColored("boots.slime-boots.third-lore", "");

        // A lore line is added only when its coloured text is non-empty, so setting a config entry
        // to an empty string removes that line. The order stays first, second, third; an empty
        // second line does not leave a gap before the third.
        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        // Color.fromRGB throws IllegalArgumentException for any component outside 0–255. For
        // example, a config value of 300 for red would make this builder throw during onEnable.
        // The defaults 22, 208, 28 give a green dye.
        int red = getConfig().getInt("boots.slime-boots.color.red", 22);
        int green = getConfig().getInt("boots.slime-boots.color.green", 208);
        int blue = getConfig().getInt("boots.slime-boots.color.blue", 28);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        // HIDE_ATTRIBUTES keeps attribute modifier lines, such as armor points, out of the
        // tooltip.
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "slime_boots_recipe"), result);
        // Each string is one row of the 3x3 grid, and a space is an empty slot. Leather fills the
        // left and right columns of the top two rows, and slime balls fill the left and right
        // slots of the bottom row.
        recipe.shape("L L", "L L", "S S");
        recipe.setIngredient('S', Material.SLIME_BALL);
        recipe.setIngredient('L', Material.LEATHER);
        Bukkit.addRecipe(recipe);
    }
    /**
     * Fire boots: same build as slime boots, dyed orange by default (255, 128, 0), with magma
     * cream in the two bottom corners.
     */
    public void recipeFireBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.fire-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "fire_boots");
        meta.setDisplayName(MessageUtils.getColored("boots.fire-boots.name", "&aFire Boots"));

        List<String> lore = new ArrayList<>();
        // The two default lore lines start with hex colour codes instead of ampersand codes; the
        // result depends on how MessageUtils.getColored converts them.
        String firstLore = MessageUtils.getColored("boots.fire-boots.first-lore", "#ff0000Very Hot!");
        String secondLore = MessageUtils.getColored("boots.fire-boots.second-lore", "#bababaGives you fire resistance!");
        String thirdLore = MessageUtils.getColored("boots.fire-boots.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        int red = getConfig().getInt("boots.fire-boots.color.red", 255);
        int green = getConfig().getInt("boots.fire-boots.color.green", 128);
        int blue = getConfig().getInt("boots.fire-boots.color.blue", 0);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "fire_boots_recipe"), result);
        recipe.shape("L L", "L L", "M M");
        recipe.setIngredient('M', Material.MAGMA_CREAM);
        recipe.setIngredient('L', Material.LEATHER);
        Bukkit.addRecipe(recipe);
    }

    /**
     * Air walker boots default to a light grey dye (222, 222, 222). Unlike the other boots, the
     * special ingredient sits in the middle row.
     */
    public void recipeAirWalkerBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.air-walker-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "air_walker_boots");
        meta.setDisplayName(MessageUtils.getColored("boots.air-walker-boots.name", "&7Air Walker Boots"));

        List<String> lore = new ArrayList<>();
        String firstLore = MessageUtils.getColored("boots.air-walker-boots.first-lore", "#8f8f8fWTF??? Walking on air???");
        String secondLore = MessageUtils.getColored("boots.air-walker-boots.second-lore", "#a8a8a8Gives you ability to walk on thin air!");
        String thirdLore = MessageUtils.getColored("boots.air-walker-boots.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        int red = getConfig().getInt("boots.air-walker-boots.color.red", 222);
        int green = getConfig().getInt("boots.air-walker-boots.color.green", 222);
        int blue = getConfig().getInt("boots.air-walker-boots.color.blue", 222);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "air_walker_boots_recipe"), result);
        // Feathers go in the middle-left and middle-right slots, with leather in the outer slots
        // of the top and bottom rows; the centre column stays empty.
        recipe.shape("L L", "F F", "L L");
        recipe.setIngredient('F', Material.FEATHER);
        recipe.setIngredient('L', Material.LEATHER);
        Bukkit.addRecipe(recipe);
    }


    /**
     * Ender boots: purple dye (128, 0, 128) by default, tagged "ender_boots", with ender pearls in
     * the two bottom corners.
     */
    public void recipeEnderBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.ender-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "ender_boots");
        meta.setDisplayName(MessageUtils.getColored("boots.ender-boots.name", "&5Ender Boots"));

        List<String> lore = new ArrayList<>();
        String firstLore = MessageUtils.getColored("boots.ender-boots.first-lore", "#ba00baTeleports you to where you are looking!");
        String secondLore = MessageUtils.getColored("boots.ender-boots.second-lore", "&4Requires 'Ender Boots' to teleport!");
        String thirdLore = MessageUtils.getColored("boots.ender-boots.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        int red = getConfig().getInt("boots.ender-boots.color.red", 128);
        int green = getConfig().getInt("boots.ender-boots.color.green", 0);
        int blue = getConfig().getInt("boots.ender-boots.color.blue", 128);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "ender_boots_recipe"), result);
        recipe.shape("L L", "L L", "E E");
        recipe.setIngredient('E', Material.ENDER_PEARL);
        recipe.setIngredient('L', Material.LEATHER);
        Bukkit.addRecipe(recipe);
    }
    /**
     * Builds an ender stick rather than boots. It has its own show flag under "boots.ender-stick"
     * and registers two recipes that share one result item.
     */
    public void recipeEnderStick() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.ender-stick.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.STICK);
        // A stick's meta is plain ItemMeta, not LeatherArmorMeta, so this builder sets no colour.
        ItemMeta meta = result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "ender_stick");
        meta.setDisplayName(MessageUtils.getColored("boots.ender-stick.name", "&dEnder Stick"));

        List<String> lore = new ArrayList<>();
        String firstLore = MessageUtils.getColored("boots.ender-stick.first-lore", "#ba00baTeleports you to where you are looking!");
        String secondLore = MessageUtils.getColored("boots.ender-stick.second-lore", "&4Requires 'Ender Stick' to teleport!");
        String thirdLore = MessageUtils.getColored("boots.ender-stick.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        meta.setLore(lore);
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        result.setItemMeta(meta);

        // The first recipe places three ender pearls on the diagonal from top-right to
        // bottom-left.
        ShapedRecipe firstRecipe = new ShapedRecipe(new NamespacedKey(this, "first_ender_stick_recipe"), result);
        firstRecipe.shape("  E", " E ", "E  ");
        firstRecipe.setIngredient('E', Material.ENDER_PEARL);
        Bukkit.addRecipe(firstRecipe);

        // The second recipe uses the mirrored diagonal, from top-left to bottom-right. It needs
        // its own key, because two recipes cannot share a NamespacedKey, and both produce the same
        // tagged stick.
        ShapedRecipe secondRecipe = new ShapedRecipe(new NamespacedKey(this, "second_ender_stick_recipe"), result);
        secondRecipe.shape("E  ", " E ", "  E");
        secondRecipe.setIngredient('E', Material.ENDER_PEARL);
        Bukkit.addRecipe(secondRecipe);
    }

    /**
     * Spider boots: dyed red by default (255, 0, 0), with cobwebs in the two bottom corners under
     * four leather.
     */
    public void recipeSpiderBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.spider-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "spider_boots");
        meta.setDisplayName(MessageUtils.getColored("boots.spider-boots.name", "&5Spider Boots"));

        List<String> lore = new ArrayList<>();
        String firstLore = MessageUtils.getColored("boots.spider-boots.first-lore", "#00aaffClimb walls like #ff0000Spider-Man!");
        String secondLore = MessageUtils.getColored("boots.spider-boots.second-lore", "");
        String thirdLore = MessageUtils.getColored("boots.spider-boots.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        int red = getConfig().getInt("boots.spider-boots.color.red", 255);
        int green = getConfig().getInt("boots.spider-boots.color.green", 0);
        int blue = getConfig().getInt("boots.spider-boots.color.blue", 0);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "spider_boots_recipe"), result);
        recipe.shape("L L", "L L", "C C");
        recipe.setIngredient('C', Material.COBWEB);
        recipe.setIngredient('L', Material.LEATHER);
        Bukkit.addRecipe(recipe);
    }
    /**
     * Mining boots are made unbreakable and given a starting damage value taken from config.
     * Diamond pickaxes in the bottom corners are the special ingredient.
     */
    public void recipeMiningBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.mining-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "mining_boots");
        meta.setDisplayName(MessageUtils.getColored("boots.mining-boots.name", "&5Mining Boots"));

        List<String> lore = new ArrayList<>();
        String firstLore = MessageUtils.getColored("boots.mining-boots.first-lore", "#a7a7a7Now that's cool and handy!");
        String secondLore = MessageUtils.getColored("boots.mining-boots.second-lore", "#a7a7a7Sneak and look to a block to break and pick it up automatically!");
        String thirdLore = MessageUtils.getColored("boots.mining-boots.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        int red = getConfig().getInt("boots.mining-boots.color.red", 166);
        int green = getConfig().getInt("boots.mining-boots.color.green", 166);
        int blue = getConfig().getInt("boots.mining-boots.color.blue", 166);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        // Being unbreakable, the boots take no further wear in use, so the damage set below only
        // fixes how full the durability bar looks.
        meta.setUnbreakable(true);

        // The block runs only when this meta supports Damageable. It turns the configured
        // "max-durability" into a damage amount, measured from the material's real maximum
        // durability.
        if (meta instanceof Damageable) {
            int maxDurability = getConfig().getInt("boots.mining-boots.max-durability", 500);
            int maxItemDurability = result.getType().getMaxDurability();

            // For leather boots the material maximum is 65. With the default of 500 the damage is
            // 65 − 500 = −435, and the clamp below turns that into 0, so the bar shows full.
            int damage = maxItemDurability - maxDurability;

            // Clamps the damage to the range 0 to the material maximum. A configured value above
            // 65 shows a full bar, and a value of 0 or less gives damage 65, an empty bar. For
            // example, 40 gives 65 − 40 = 25 damage.
            damage = Math.max(0, Math.min(damage, maxItemDurability));

            ((Damageable) meta).setDamage(damage);
        }

        // HIDE_DESTROYS is added next to HIDE_ATTRIBUTES so the tooltip also omits which blocks
        // the item can break.
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DESTROYS);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "mining_boots_recipe"), result);
        // This shape is the same as the invisible boots' shape. The two recipes stay distinct only
        // because the bottom-row ingredient differs: pickaxes here, phantom membranes there.
        recipe.shape("L L", "L L", "P P");
        recipe.setIngredient('P', Material.DIAMOND_PICKAXE);
        recipe.setIngredient('L', Material.LEATHER);
        Bukkit.addRecipe(recipe);
    }
    /**
     * Jesus boots: a blue dye by default (0, 150, 255), with water buckets in the two bottom
     * corners.
     */
    public void recipeJesusBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.jesus-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "jesus_boots");
        meta.setDisplayName(MessageUtils.getColored("boots.jesus-boots.name", "&bJesus Boots"));

        List<String> lore = new ArrayList<>();
        String firstLore = MessageUtils.getColored("boots.jesus-boots.first-lore", "&9Walk on water like Jesus!");
        String secondLore = MessageUtils.getColored("boots.jesus-boots.second-lore", "&bNo more swimming - just walk!");
        String thirdLore = MessageUtils.getColored("boots.jesus-boots.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        int red = getConfig().getInt("boots.jesus-boots.color.red", 0);
        int green = getConfig().getInt("boots.jesus-boots.color.green", 150);
        int blue = getConfig().getInt("boots.jesus-boots.color.blue", 255);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "jesus_boots_recipe"), result);
        recipe.shape("L L", "L L", "W W");
        recipe.setIngredient('L', Material.LEATHER);
        recipe.setIngredient('W', Material.WATER_BUCKET);
        Bukkit.addRecipe(recipe);
    }
    /**
     * Troll boots: a yellow dye by default (255, 255, 0). Unlike the others, this recipe fills all
     * nine slots.
     */
    public void recipeTrollBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.troll-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "troll_boots");
        meta.setDisplayName(MessageUtils.getColored("boots.troll-boots.name", "&bTroll Boots"));

        List<String> lore = new ArrayList<>();
        String firstLore = MessageUtils.getColored("boots.troll-boots.first-lore", "&cThe best pair of Boots of all time!");
        String secondLore = MessageUtils.getColored("boots.troll-boots.second-lore", "");
        String thirdLore = MessageUtils.getColored("boots.troll-boots.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        int red = getConfig().getInt("boots.troll-boots.color.red", 255);
        int green = getConfig().getInt("boots.troll-boots.color.green", 255);
        int blue = getConfig().getInt("boots.troll-boots.color.blue", 0);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "troll_boots_recipe"), result);
        // Four leather in the outer slots of the top two rows, gold blocks in the centre column of
        // those rows, and a full bottom row of gold: five gold blocks in total, no empty slot.
        recipe.shape("LGL", "LGL", "GGG");
        recipe.setIngredient('L', Material.LEATHER);
        recipe.setIngredient('G', Material.GOLD_BLOCK);
        Bukkit.addRecipe(recipe);
    }
    /**
     * TNT boots: dyed red by default (220, 70, 70), with TNT blocks in the two bottom corners
     * under four leather.
     */
    public void recipeTNTBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.tnt-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "tnt_boots");
        // The default name alternates ampersand colour codes letter by letter; a config entry
        // replaces the whole string.
        meta.setDisplayName(MessageUtils.getColored("boots.tnt-boots.name", "&4T&fN&4T &fBoots"));

        List<String> lore = new ArrayList<>();
        String firstLore = MessageUtils.getColored("boots.tnt-boots.first-lore", "&4Does it need explanation?");
        String secondLore = MessageUtils.getColored("boots.tnt-boots.second-lore", "&cWhen you walk/run, everything explodes!");
        String thirdLore = MessageUtils.getColored("boots.tnt-boots.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        int red = getConfig().getInt("boots.tnt-boots.color.red", 220);
        int green = getConfig().getInt("boots.tnt-boots.color.green", 70);
        int blue = getConfig().getInt("boots.tnt-boots.color.blue", 70);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "tnt_boots_recipe"), result);
        recipe.shape("L L", "L L", "T T");
        recipe.setIngredient('L', Material.LEATHER);
        recipe.setIngredient('T', Material.TNT);
        Bukkit.addRecipe(recipe);
    }
    /**
     * Invisible boots default to a white dye (255, 255, 255), with phantom membranes in the two
     * bottom corners.
     */
    public void recipeInvisibleBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.invisible-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "invisible_boots");
        meta.setDisplayName(MessageUtils.getColored("boots.invisible-boots.name", "&fInvisible Boots"));

        List<String> lore = new ArrayList<>();
        // Only the first two lore entries have non-empty defaults, so the tooltip shows two lines
        // unless the third is set in config.
        String firstLore = MessageUtils.getColored("boots.invisible-boots.first-lore", "&7Turn invisible like a fart in the sky!");
        String secondLore = MessageUtils.getColored("boots.invisible-boots.second-lore", "&8Hold shift to stay Invisible!");
        String thirdLore = MessageUtils.getColored("boots.invisible-boots.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        int red = getConfig().getInt("boots.invisible-boots.color.red", 255);
        int green = getConfig().getInt("boots.invisible-boots.color.green", 255);
        int blue = getConfig().getInt("boots.invisible-boots.color.blue", 255);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "invisible_boots_recipe"), result);
        recipe.shape("L L", "L L", "P P");
        recipe.setIngredient('L', Material.LEATHER);
        recipe.setIngredient('P', Material.PHANTOM_MEMBRANE);
        Bukkit.addRecipe(recipe);
    }

    /**
     * Double jump boots use the same unbreakable-plus-damage handling as the mining boots, but
     * with a lower default max-durability and firework rockets in the bottom corners.
     */
    public void recipeDoubleJumpBoots() {
        boolean showInCraftingRecipe = getConfig().getBoolean("boots.double-jump-boots.show-in-crafting-table", true);
        if (!showInCraftingRecipe) return;

        ItemStack result = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) result.getItemMeta();

        NamespacedKey key = new NamespacedKey(this, "unique_id");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, "double_jump_boots");
        meta.setDisplayName(MessageUtils.getColored("boots.double-jump-boots.name", "&dDouble Jump Boots"));

        List<String> lore = new ArrayList<>();
        String firstLore = MessageUtils.getColored("boots.double-jump-boots.first-lore", "#a7a7a7Now that's cool and handy!");
        String secondLore = MessageUtils.getColored("boots.double-jump-boots.second-lore", "#a7a7a7Sneak and look to a block to break and pick it up automatically!");
        String thirdLore = MessageUtils.getColored("boots.double-jump-boots.third-lore", "");

        if (!firstLore.isEmpty()) {
            lore.add(firstLore);
        }
        if (!secondLore.isEmpty()) {
            lore.add(secondLore);
        }
        if (!thirdLore.isEmpty()) {
            lore.add(thirdLore);
        }

        int red = getConfig().getInt("boots.double-jump-boots.color.red", 255);
        int green = getConfig().getInt("boots.double-jump-boots.color.green", 133);
        int blue = getConfig().getInt("boots.double-jump-boots.color.blue", 239);
        meta.setLore(lore);
        meta.setColor(Color.fromRGB(red, green, blue));
        // As with the mining boots, the boots are unbreakable, so the damage value below never
        // changes during use.
        meta.setUnbreakable(true);

        if (meta instanceof Damageable) {
            // With the default of 50 and a leather maximum of 65, the damage is 65 − 50 = 15. That
            // is already within 0 to 65, so the clamp leaves it at 15, and the bar shows 50 of 65
            // remaining.
            int maxDurability = getConfig().getInt("boots.double-jump-boots.max-durability", 50);
            int maxItemDurability = result.getType().getMaxDurability();

            int damage = maxItemDurability - maxDurability;

            damage = Math.max(0, Math.min(damage, maxItemDurability));

            ((Damageable) meta).setDamage(damage);
        }

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DESTROYS);
        result.setItemMeta(meta);

        ShapedRecipe recipe = new ShapedRecipe(new NamespacedKey(this, "double_jump_boots_recipe"), result);
        // The leather layout matches the other boots; only the firework rockets in the bottom
        // corners tell this recipe apart from them.
        recipe.shape("L L", "L L", "F F");
        recipe.setIngredient('F', Material.FIREWORK_ROCKET);
        recipe.setIngredient('L', Material.LEATHER);
        Bukkit.addRecipe(recipe);
    }


}
