/*
 * Starts the SpeedX challenge by writing its name to the config key "Challenge", saving the config
 * and broadcasting the start. A second call while it is stored only sends an already-running
 * notice.
 */
package elvivio.de.challengeplugin.Challenges.ChallengeCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import elvivio.de.challengeplugin.ChallengePlugin;

public class SpeedX implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] strings) {
        if (!"SpeedX".equals(ChallengePlugin.getMain().getConfig().get("Challenge"))) {
            // Only one name is stored under this key, so starting SpeedX replaces any other
            // running challenge.
            ChallengePlugin.getMain().getConfig().set("Challenge", "SpeedX");
            ChallengePlugin.getMain().saveConfig();
            Bukkit.broadcastMessage(ChatColor.GREEN + "Speed X Challenge started");
        }
        else
        {
            Bukkit.broadcastMessage(ChatColor.RED + "Speed X Challenge is already running");
        }
        return true;

    }

}
