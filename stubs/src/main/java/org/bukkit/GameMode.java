// Stand-in of the Bukkit API (not a Minecraft server).
package org.bukkit;

public enum GameMode {
    SURVIVAL, SPECTATOR
}
