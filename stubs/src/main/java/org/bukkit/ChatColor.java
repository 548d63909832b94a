// Stand-in of the Bukkit API (not a Minecraft server): the chat colours the plug-in uses, as
// Minecraft's section-sign formatting codes.
package org.bukkit;

public enum ChatColor {
    BLUE('9'), BOLD('l'), DARK_GRAY('8'), DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String stripColor(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
