/*
 * Stops the active challenge by clearing the config key "Challenge", saving it and broadcasting a
 * stop message to all players.
 */
package elvivio.de.challengeplugin.Challenges.ChallengeCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import elvivio.de.challengeplugin.ChallengePlugin;

public class ChallengeStop implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Stopping removes the "Challenge" key, as reset does.
        ChallengePlugin.getMain().getConfig().set("Challenge", null);
        ChallengePlugin.getMain().saveConfig();
        // The message goes out even when no challenge was set, because the key is cleared without
        // being checked first.
        Bukkit.broadcastMessage(ChatColor.RED + "Challenges was stopped");

        return true;
    }
}
