// Stand-in of the Bukkit API for MrBoots' tests and start, not the real server.
package org.bukkit;

import java.util.Locale;
import java.util.regex.Pattern;

public enum ChatColor {
    /**
     * Only GREEN exists here, unlike Bukkit's full set.
     */
    GREEN('a');

    public static final char COLOR_CHAR = '\u00A7';

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** Turns each alternate character followed by a colour or format code (0-9, a-f, k-o, r, x) into the § form. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        Pattern codes = Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orx])", Pattern.CASE_INSENSITIVE);
        return codes.matcher(textToTranslate).replaceAll(match -> COLOR_CHAR + match.group(1).toLowerCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        return String.valueOf(COLOR_CHAR) + code;
    }
}
