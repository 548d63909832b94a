// Stand-in of the Bukkit API (not a Minecraft server): a player or the console.
package org.bukkit.command;

public interface CommandSender {

    String getName();

    void sendMessage(String message);
}
