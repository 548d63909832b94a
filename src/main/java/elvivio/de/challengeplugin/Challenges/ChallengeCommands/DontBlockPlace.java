/*
 * Starts the no-block-placing challenge by storing its name under the config key "Challenge",
 * saving the config and broadcasting a start message. If the name is already stored, only a notice
 * is sent.
 */
package elvivio.de.challengeplugin.Challenges.ChallengeCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import elvivio.de.challengeplugin.ChallengePlugin;

public class DontBlockPlace implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] strings) {
        if (!"DontBlockPlace".equals(ChallengePlugin.getMain().getConfig().get("Challenge"))) {
            ChallengePlugin.getMain().getConfig().set("Challenge", "DontBlockPlace");
            ChallengePlugin.getMain().saveConfig();
            Bukkit.broadcastMessage(ChatColor.GREEN + "Dont Block Place Challenge started");
        }
        else
        {
            Bukkit.broadcastMessage(ChatColor.RED + "Dont Block Place Challenge is already running");
        }
        // Returning true on both branches keeps Bukkit from also sending the command's usage text.
        return true;

    }

}
