/*
 * Reads a message from the plugin's config by path, using the given default when the path is
 * absent. It turns #rrggbb hex codes and & codes into Minecraft's § colour formatting.
 */
package Utils;

import ir.daldebex.mrboots.MrBoots;

import java.util.regex.Pattern;

import org.bukkit.ChatColor;

public class MessageUtils {

    private static final Pattern HEX_COLOR = Pattern.compile("#([0-9a-fA-F]{6})");

    public static String getColored(String path, String def) {
        String text = MrBoots.getInstance().getConfig().getString(path, def);

        // #rrggbb becomes §x§r§r§g§g§b§b, the form Minecraft reads hex colours in
        text = HEX_COLOR.matcher(text).replaceAll(match ->
                ChatColor.COLOR_CHAR + "x" + match.group(1).toLowerCase().replaceAll("(.)", ChatColor.COLOR_CHAR + "$1"));

        // Runs after the hex step, whose output already uses §; a & before a valid code, as in &a,
        // becomes §a.
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
