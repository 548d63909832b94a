// Stand-in of the Bukkit API (not a Minecraft server): the materials the plug-in names.
package org.bukkit;

public enum Material {
    ACACIA_LEAVES, BEACON, DIAMOND
}
