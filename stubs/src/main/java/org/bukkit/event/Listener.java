// Stand-in of the Bukkit API (not a Minecraft server).
package org.bukkit.event;

public interface Listener {
}
