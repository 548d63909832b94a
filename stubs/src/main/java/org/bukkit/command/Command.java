// Stand-in of the Bukkit API (not a Minecraft server): a command as its executor receives it.
package org.bukkit.command;

public class Command {
}
