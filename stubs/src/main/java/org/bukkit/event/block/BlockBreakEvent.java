// Stand-in of the Bukkit API (not a Minecraft server).
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
}
