// Stand-in of the Bukkit API (not a Minecraft server).
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;

public class Team {

    private final String name;
    private final Set<String> entries = new HashSet<>();
    private String prefix = "";
    private ChatColor color;

    public Team(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public ChatColor getColor() {
        return color;
    }

    public void setColor(ChatColor color) {
        this.color = color;
    }

    /**
     * Unlike Bukkit, an entry added here stays in any team it was already in.
     */
    public void addEntry(String entry) {
        entries.add(entry);
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }
}
