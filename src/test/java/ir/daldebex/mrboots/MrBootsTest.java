/*
 * Runs the MrBoots plugin through a fresh Server for each test and checks what its recipes,
 * commands and listeners do to players, blocks and config. enable() builds the server in a
 * temporary folder, loads and enables the plugin named by plugin.yml and joins Steve, whose world
 * the helpers act on. Tests put boots on with wear(), which takes the result of the plugin's
 * "<name>_recipe" recipe. They then fire events through call(), which hands back the same event so
 * its cancelled flag or side effects can be asserted. moveTo and sneak change the player first and
 * fire the matching event after, and config values are set directly between calls. The scheduler
 * is advanced with tick() to run delayed tasks.
 */
package ir.daldebex.mrboots;

import static org.junit.jupiter.api.Assertions.*;

import Commands.GUICommand;
import Commands.ReloadCommand;

import Utils.MessageUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test runs MrBoots as the stand-in server enables it, with Steve standing at (0.5, 64, 0.5) looking to +z. */
class MrBootsTest {

    @TempDir
    Path folder;

    Server server;
    MrBoots plugin;
    Player steve;
    World world;

    @BeforeEach
    void enable() throws Exception {
        // The Server constructor stores itself in Bukkit's static field, so every Bukkit call made
        // by the plugin or by these helpers reaches this test's server. A new one per test keeps
        // recipes and players from carrying over.
        server = new Server(folder.toFile());
        // loadPlugin reads plugin.yml, creates the main class, gives it the folder plugins/<name>
        // and its commands, then calls onEnable.
        plugin = (MrBoots) server.loadPlugin();
        // Joined players start at (0.5, 64, 0.5) in the server's one world.
        steve = server.join("Steve");
        world = steve.getWorld();
    }

    /** The item that the recipe "<name>_recipe" crafts, or null without that recipe. */
    ItemStack crafted(String name) {
        // The namespace is the plugin name in lower case, so "slime_boots" looks for
        // mrboots:slime_boots_recipe.
        NamespacedKey key = new NamespacedKey(plugin, name + "_recipe");
        for (Recipe recipe : recipes()) {
            // Keys are records, so equals compares both namespace and key.
            if (recipe.getKey().equals(key)) {
                return recipe.getResult();
            }
        }
        // A recipe dropped by a reload, such as hidden TNT boots, ends up here.
        return null;
    }

    List<Recipe> recipes() {
        List<Recipe> recipes = new ArrayList<>();
        // The iterator walks the server's recipe map in insertion order; copying it lets tests
        // call size() and stream().
        Bukkit.recipeIterator().forEachRemaining(recipes::add);
        return recipes;
    }

    void wear(String name) {
        // A name without a recipe sets null, which leaves the player with no boots.
        steve.getInventory().setBoots(crafted(name));
    }

    <T extends Event> T call(T event) {
        // Returning the same event lets a test read isCancelled() or other changes made by the
        // listeners.
        server.getPluginManager().callEvent(event);
        return event;
    }

    void moveTo(double x, double y, double z) {
        // getLocation returns a copy, so "from" keeps the old position after the teleport.
        Location from = steve.getLocation();
        Location to = new Location(world, x, y, z);
        // The teleport comes before the event, so listeners reading steve.getLocation() see the
        // destination.
        steve.teleport(to);
        call(new PlayerMoveEvent(steve, from, to));
    }

    void sneak(boolean sneaking) {
        // The flag is set before the event, so listeners that check isSneaking() agree with it.
        steve.setSneaking(sneaking);
        call(new PlayerToggleSneakEvent(steve, sneaking));
    }

    Material blockAt(int x, int y, int z) {
        return world.getBlockAt(x, y, z).getType();
    }

    void place(Material type, int x, int y, int z) {
        world.getBlockAt(x, y, z).setType(type);
    }

    int damage(ItemStack boots) {
        // Durability used up, counted from 0 for an unworn item.
        return ((Damageable) boots.getItemMeta()).getDamage();
    }

    // Start, recipes, texts, GUI and reload

    @Test
    void enableWritesConfigRegistersRecipesAndBindsCommands() {
        // The plugin folder comes from loadPlugin as plugins/<name>.
        assertTrue(Files.exists(folder.resolve("plugins/MrBoots/config.yml")));
        // Thirteen recipes at start; the reload test expects twelve once TNT boots are hidden.
        assertEquals(13, recipes().size());
        assertTrue(recipes().stream().allMatch(recipe -> recipe.getKey().getNamespace().equals("mrboots")));
        assertInstanceOf(GUICommand.class, plugin.getCommand("mrboots").getExecutor());
        assertInstanceOf(ReloadCommand.class, plugin.getCommand("mrbootsreload").getExecutor());
    }

    @Test
    void recipesCarryNameLoreColourAndDurability() {
        LeatherArmorMeta slime = (LeatherArmorMeta) crafted("slime_boots").getItemMeta();
        assertEquals("§aSlime Boots", slime.getDisplayName());
        assertEquals(List.of("§aBouncy!"), slime.getLore());
        assertEquals(Color.fromRGB(22, 208, 28), slime.getColor());
        assertEquals(List.of("§x§0§0§a§a§f§fClimb walls like §x§f§f§0§0§0§0Spider-Man!"), crafted("spider_boots").getItemMeta().getLore());
        assertEquals("§dEnder Stick", crafted("second_ender_stick").getItemMeta().getDisplayName());

        // leather boots last 65: 65 - 50 uses are taken off double jump boots, mining boots have their 500 and more
        assertEquals(15, damage(crafted("double_jump_boots")));
        assertEquals(0, damage(crafted("mining_boots")));
        assertTrue(crafted("mining_boots").getItemMeta().isUnbreakable());
    }

    @Test
    void textsFromConfigGetTheirColourCodes() {
        plugin.getConfig().set("gui.title", "&lMr#12ABefBoots");
        // "&l" becomes "§l", and "#12ABef" becomes "§x" followed by "§" and each hex digit in
        // lower case. The default is unused because the key is set.
        assertEquals("§lMr§x§1§2§a§b§e§fBoots", MessageUtils.getColored("gui.title", "&3MrBoots"));
        // A key absent from the config falls back to the default, which is translated the same
        // way.
        assertEquals("§cmissing", MessageUtils.getColored("no.such.key", "&cmissing"));
    }

    @Test
    void guiCommandOpensTheTwelveItemsForPlayersOnly() {
        assertTrue(Bukkit.dispatchCommand(steve, "mrboots"));
        InventoryView view = steve.getOpenInventory();
        assertEquals("§3MrBoots", view.getTitle());
        assertEquals(27, view.getTopInventory().getSize());
        for (int slot = 0; slot < 27; slot++) {
            // Only odd slots from 1 to 23 hold items, which makes twelve. Slot 23 is filled, slot
            // 25 is empty.
            assertEquals(slot % 2 == 1 && slot <= 23, view.getTopInventory().getItem(slot) != null, "slot " + slot);
        }

        List<String> console = new ArrayList<>();
        // CommandSender has a single method, so a list's add serves as the console. A non-player
        // gets one message back instead of a GUI.
        Bukkit.dispatchCommand(console::add, "mrboots");
        assertEquals(1, console.size());
    }

    @Test
    void guiClickGivesACopyAndClosesButOwnInventoryClicksGiveNothing() {
        Bukkit.dispatchCommand(steve, "mrboots");
        InventoryView view = steve.getOpenInventory();
        steve.getInventory().setItem(5, crafted("tnt_boots"));

        // A click in the player's own inventory is still cancelled, but it gives nothing and
        // leaves the GUI open.
        assertTrue(call(new InventoryClickEvent(view, SlotType.CONTAINER, steve.getInventory(), 5)).isCancelled());
        assertNull(steve.getInventory().getItem(0));
        assertSame(view, steve.getOpenInventory());

        // Slot 1 of the GUI holds the spider boots. The copy goes to the player's first empty
        // slot, 0.
        assertTrue(call(new InventoryClickEvent(view, SlotType.CONTAINER, view.getTopInventory(), 1)).isCancelled());
        assertEquals("§cSpider-§bBoots", steve.getInventory().getItem(0).getItemMeta().getDisplayName());
        assertNotNull(view.getTopInventory().getItem(1));
        assertEquals(List.of("§aYou received: §cSpider-§bBoots"), steve.getReceivedMessages());
        // Once the GUI is closed, getOpenInventory builds a new view of the player's own
        // inventory, so the view is no longer the same object.
        assertNotSame(view, steve.getOpenInventory());
    }

    @Test
    void reloadRebuildsRecipesFromTheChangedConfig() throws Exception {
        // The appended lines are indented to nest under the last top-level key of the written
        // config. The assertions below read them as boots.slime-boots and boots.tnt-boots.
        Files.writeString(folder.resolve("plugins/MrBoots/config.yml"),
                "\n  slime-boots:\n    name: '&eSpringy'\n  tnt-boots:\n    show-in-crafting-table: false\n", StandardOpenOption.APPEND);
        List<String> console = new ArrayList<>();

        Bukkit.dispatchCommand(console::add, "mrbootsreload");

        assertEquals("§eSpringy", crafted("slime_boots").getItemMeta().getDisplayName());
        assertNull(crafted("tnt_boots"));
        // Thirteen minus the hidden TNT boots recipe.
        assertEquals(12, recipes().size());
        // The plugin's config field must point at the reloaded configuration, not the one loaded
        // at start.
        assertSame(plugin.getConfig(), plugin.config);
        assertEquals(1, console.size());
    }

    // Boots

    @Test
    void airWalkerBootsPutATimedBlockUnderfoot() {
        wear("air_walker_boots");
        // Standing at y 70 puts glass in the block under the feet, (0, 69, 0).
        moveTo(0.5, 70, 0.5);
        Block placed = world.getBlockAt(0, 69, 0);
        assertEquals(Material.GLASS, placed.getType());
        assertFalse(call(new BlockBreakEvent(placed, steve)).isCancelled());

        plugin.getConfig().set("boots.air-walker-boots.allow-pick-up", false);
        // The setting is read when the event arrives, with no reload needed.
        assertTrue(call(new BlockBreakEvent(placed, steve)).isCancelled());

        // The glass lasts exactly 60 ticks: it is still there after 59 and gone after 60.
        server.getScheduler().tick(59);
        assertEquals(Material.GLASS, placed.getType());
        server.getScheduler().tick(1);
        assertEquals(Material.AIR, placed.getType());
        place(Material.STONE, 0, 69, 0);
        // World hands out the same Block object for a position. This shows that the mark
        // protecting the glass went away with it, so stone placed later breaks normally.
        assertFalse(call(new BlockBreakEvent(placed, steve)).isCancelled());

        place(Material.WATER, 0, 69, 1);
        moveTo(0.5, 70, 1.5);
        assertEquals(Material.GLASS, blockAt(0, 69, 1));
        // The block that was there before, here water, comes back when the timer ends instead of
        // plain air.
        server.getScheduler().tick(60);
        assertEquals(Material.WATER, blockAt(0, 69, 1));
    }

    @Test
    void doubleJumpBootsBoostNauseateNeighboursAndWearDown() {
        Player alex = server.join("Alex");
        wear("double_jump_boots");
        // Stone under the feet at y 64 makes the player count as on the ground at y 65, which
        // allows flight.
        place(Material.STONE, 0, 64, 0);
        moveTo(0.5, 65, 0.5);
        assertTrue(steve.getAllowFlight());

        // The flight toggle is cancelled and turned into a jump of 0.8 up and 0.7 along +z, the
        // way Steve faces.
        assertTrue(call(new PlayerToggleFlightEvent(steve)).isCancelled());
        assertEquals(0.8, steve.getVelocity().getY(), 1e-9);
        assertEquals(0.7, steve.getVelocity().getZ(), 1e-9);
        // Alex stands on the same spot and gets nausea, while the wearer does not.
        assertTrue(alex.hasPotionEffect(PotionEffectType.NAUSEA));
        assertFalse(steve.hasPotionEffect(PotionEffectType.NAUSEA));
        // The crafted boots start at 15 damage, and one jump adds one.
        assertEquals(16, damage(steve.getInventory().getBoots()));
        // In the air over empty blocks, flight is taken away and comes back after 5 ticks.
        moveTo(0.5, 66, 0.5);
        assertFalse(steve.getAllowFlight());
        server.getScheduler().tick(5);
        assertTrue(steve.getAllowFlight());

        assertFalse(call(new EntityDamageEvent(steve, DamageCause.FALL)).isCancelled());
        // Fall damage passes by default and is cancelled only once the config turns it off.
        plugin.getConfig().set("boots.double-jump-boots.fall-damage", false);
        assertTrue(call(new EntityDamageEvent(steve, DamageCause.FALL)).isCancelled());
    }

    @Test
    void doubleJumpBootsBreakAtTheirMaxDurability() {
        ItemStack boots = crafted("double_jump_boots");
        Damageable meta = (Damageable) boots.getItemMeta();
        // At 49 damage, one more jump reaches the 50 uses these boots allow, and the boots are
        // removed.
        meta.setDamage(49);
        boots.setItemMeta(meta);
        steve.getInventory().setBoots(boots);

        call(new PlayerToggleFlightEvent(steve));

        assertNull(steve.getInventory().getBoots());
    }

    @Test
    void doubleJumpBootsLeaveCreativeFlightAlone() {
        // A creative player without the boots keeps their own flight, and the toggle is not
        // cancelled.
        steve.setGameMode(GameMode.CREATIVE);
        steve.setAllowFlight(true);
        moveTo(0.5, 65, 0.5);
        assertTrue(steve.getAllowFlight());
        assertFalse(call(new PlayerToggleFlightEvent(steve)).isCancelled());
    }

    @Test
    void enderStickTeleportsWithinMaxDistance() {
        wear("ender_boots");
        steve.getInventory().setItem(0, crafted("first_ender_stick"));
        place(Material.STONE, 0, 65, 10);

        // A limit of 5 is shorter than the way to the stone at z 10, so the click does nothing.
        plugin.getConfig().set("boots.ender-boots.max-distance", 5);
        call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
        assertEquals(0.5, steve.getLocation().getZ());

        plugin.getConfig().set("boots.ender-boots.max-distance", 120);
        // Off-hand clicks are ignored even within range.
        call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, EquipmentSlot.OFF_HAND));
        assertEquals(0.5, steve.getLocation().getZ());
        call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
        Location there = steve.getLocation();
        // Steve lands at the centre of the block just before the stone, one level above the
        // stone's own y.
        assertEquals(List.of(0.5, 66.0, 9.5), List.of(there.getX(), there.getY(), there.getZ()));
    }

    @Test
    void fireBootsLeaveFireBehindAndStopHeatDamage() {
        wear("fire_boots");
        place(Material.STONE, 0, 63, 0);
        // After a step from (0, 64, 0) into the next block along z, fire is left where the player
        // stood.
        moveTo(0.5, 64, 1.5);
        assertEquals(Material.FIRE, blockAt(0, 64, 0));

        steve.setFireTicks(100);
        // Lava damage is cancelled and fire ticks reset to 0, but fall damage still passes.
        assertTrue(call(new EntityDamageEvent(steve, DamageCause.LAVA)).isCancelled());
        assertEquals(0, steve.getFireTicks());
        assertFalse(call(new EntityDamageEvent(steve, DamageCause.FALL)).isCancelled());
    }

    @Test
    void invisibleBootsHideWhileSneakingAndTheirEffectsGoWithThem() {
        Player alex = server.join("Alex");
        plugin.getConfig().set("boots.invisible-boots.hide-boots", true);
        wear("invisible_boots");

        // With hide-boots on, sneaking gives invisibility and hides Steve from the other player.
        sneak(true);
        assertTrue(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
        assertFalse(alex.canSee(steve));

        // Standing up ends the invisibility, while glowing and speed stay as long as the boots are
        // worn.
        sneak(false);
        assertFalse(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
        assertTrue(steve.hasPotionEffect(PotionEffectType.GLOWING));
        assertTrue(steve.hasPotionEffect(PotionEffectType.SPEED));
        assertTrue(alex.canSee(steve));

        steve.getInventory().setBoots(null);
        // Taking the boots off through the armour slot clears their effects one tick later.
        call(new InventoryClickEvent(steve.getOpenInventory(), SlotType.ARMOR, steve.getInventory(), 0));
        server.getScheduler().tick(1);
        assertFalse(steve.hasPotionEffect(PotionEffectType.GLOWING));

        // Invisibility from elsewhere survives a move once the boots are gone.
        steve.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 3600, 0));
        moveTo(0.5, 64, 0.7);
        assertTrue(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
    }

    @Test
    void invisibleBootsToggleOnEachSneak() {
        plugin.getConfig().set("boots.invisible-boots.toggle-invisible", true);
        wear("invisible_boots");

        // With toggle-invisible, one sneak turns invisibility on and it stays after standing up
        // and moving. The next sneak turns it off.
        sneak(true);
        sneak(false);
        moveTo(0.5, 64, 0.7);
        assertTrue(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));

        sneak(true);
        assertFalse(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
    }

    @Test
    void jesusBootsFreezeWaterForAWhile() {
        wear("jesus_boots");
        place(Material.WATER, 0, 63, 0);
        // The water block under the feet turns to ice and is water again after 100 ticks.
        moveTo(0.5, 64, 0.5);
        assertEquals(Material.ICE, blockAt(0, 63, 0));

        server.getScheduler().tick(100);
        assertEquals(Material.WATER, blockAt(0, 63, 0));
    }

    @Test
    void miningBootsMineWhereTheSneakerLooks() {
        wear("mining_boots");
        // The stone sits at eye level one block ahead along +z, where Steve looks.
        place(Material.STONE, 0, 65, 1);

        sneak(true);

        // The block is removed, its item goes to inventory slot 0, and the boots take one damage
        // even though they are unbreakable.
        assertEquals(Material.AIR, blockAt(0, 65, 1));
        assertEquals(Material.STONE, steve.getInventory().getItem(0).getType());
        assertEquals(1, damage(steve.getInventory().getBoots()));
    }

    /** A region plugin that protects every block. */
    public static class Protection implements Listener {
        @EventHandler
        public void onBreak(BlockBreakEvent event) {
            event.setCancelled(true);
        }
    }

    @Test
    void miningBootsSpareBedrockUnlessAllowedAndProtectedBlocksAndDropNoBedrockOrWater() {
        wear("mining_boots");
        place(Material.BEDROCK, 0, 65, 1);
        place(Material.WATER, 0, 65, 2);
        sneak(true);
        // Bedrock is spared until break-bedrock is set. After that it is mined, but no item
        // reaches the inventory.
        assertEquals(Material.BEDROCK, blockAt(0, 65, 1));

        plugin.getConfig().set("boots.mining-boots.break-bedrock", true);
        sneak(true);
        assertEquals(Material.AIR, blockAt(0, 65, 1));
        assertNull(steve.getInventory().getItem(0));

        // Once a listener cancels every block break, the boots leave the stone in place.
        server.getPluginManager().registerEvents(new Protection(), plugin);
        place(Material.STONE, 0, 65, 1);
        sneak(true);
        assertEquals(Material.STONE, blockAt(0, 65, 1));
    }

    @Test
    void miningBootsAreRemovedOnceWornOut() {
        // With a limit of 0, the first use wears the boots out and removes them.
        plugin.getConfig().set("boots.mining-boots.max-durability", 0);
        wear("mining_boots");
        place(Material.STONE, 0, 65, 1);

        sneak(true);

        assertNull(steve.getInventory().getBoots());
    }

    @Test
    void trollBootsExplodeOnEachNewBlock() {
        wear("troll_boots");
        place(Material.STONE, 3, 64, 0);

        // x 0.9 is still inside block 0, so nothing explodes. Crossing into block x 1 sets it off
        // and clears the stone two blocks on.
        moveTo(0.9, 64, 0.5);
        assertEquals(Material.STONE, blockAt(3, 64, 0));

        moveTo(1.5, 64, 0.5);
        assertEquals(List.of("§fSteve has made the advancement §a[R.I.P]"), steve.getReceivedMessages());
        assertEquals(Material.AIR, blockAt(3, 64, 0));
    }

    @Test
    void slimeBootsTurnAFallIntoABounce() {
        wear("slime_boots");
        // The fall is cancelled and turned into an upward velocity of 1.0. Without boots it
        // passes.
        assertTrue(call(new EntityDamageEvent(steve, DamageCause.FALL)).isCancelled());
        assertEquals(1.0, steve.getVelocity().getY());

        steve.getInventory().setBoots(null);
        assertFalse(call(new EntityDamageEvent(steve, DamageCause.FALL)).isCancelled());
    }

    @Test
    void spiderBootsClimbOnlyFacingAWall() {
        wear("spider_boots");
        moveTo(0.5, 64, 0.6);
        // With no wall ahead, there is no climb.
        assertEquals(0.0, steve.getVelocity().getY());

        place(Material.STONE, 0, 64, 1);
        moveTo(0.5, 64, 0.7);
        // Stone directly ahead at z 1 gives an upward velocity of 0.2.
        assertEquals(0.2, steve.getVelocity().getY());
    }

    @Test
    void tntBootsBlowUpTheBlockStepFromOnly() {
        wear("tnt_boots");
        place(Material.STONE, 2, 64, 0);

        moveTo(0.9, 64, 0.5);
        assertEquals(Material.STONE, blockAt(2, 64, 0));

        moveTo(1.5, 64, 0.5);
        assertEquals(Material.AIR, blockAt(2, 64, 0));
    }

    @Test
    void bootsOfAnotherKindOrDisabledBootsDoNothing() {
        place(Material.WATER, 0, 63, 0);
        wear("slime_boots");
        moveTo(0.5, 64, 0.5);
        // Slime boots do not freeze water, only Jesus boots do.
        assertEquals(Material.WATER, blockAt(0, 63, 0));

        for (String name : List.of("invisible", "jesus", "slime", "spider", "tnt")) {
            // Each kind switched off here must then do nothing even when worn.
            plugin.getConfig().set("boots." + name + "-boots.enabled", false);
        }
        wear("jesus_boots");
        moveTo(0.5, 64, 0.7);
        assertEquals(Material.WATER, blockAt(0, 63, 0));

        wear("slime_boots");
        assertFalse(call(new EntityDamageEvent(steve, DamageCause.FALL)).isCancelled());

        place(Material.STONE, 0, 64, 1);
        wear("spider_boots");
        moveTo(0.5, 64, 0.8);
        assertEquals(0.0, steve.getVelocity().getY());

        wear("tnt_boots");
        moveTo(0.5, 64, -0.5);
        // A TNT step with the boots disabled leaves the nearby stone standing.
        assertEquals(Material.STONE, blockAt(0, 64, 1));

        wear("invisible_boots");
        sneak(true);
        assertFalse(steve.hasPotionEffect(PotionEffectType.INVISIBILITY));
    }
}
