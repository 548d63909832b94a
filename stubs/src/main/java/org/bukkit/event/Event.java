// Stand-in of the Bukkit API (not a Minecraft server): what the plug-in manager hands to handlers.
package org.bukkit.event;

public abstract class Event {
}
