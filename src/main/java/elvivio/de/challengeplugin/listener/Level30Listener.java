/*
 * Ends the challenge when a player's level changes to 30 or more while the finish goal is
 * "Level30", with the same stop, clear, announce and spectator steps as the diamond goal.
 */
package elvivio.de.challengeplugin.listener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;

import elvivio.de.challengeplugin.ChallengePlugin;

public class Level30Listener implements Listener {

    @EventHandler
    public void onPlayerLevelChange(PlayerLevelChangeEvent event) {
        if("Level30".equals(ChallengePlugin.getMain().getConfig().get("Timer.Finish"))) {
            // Level 30 or above wins, so a jump past 30 counts too.
            if(event.getPlayer().getLevel() >= 30) {
                ChallengePlugin.getMain().getTimer().setRunning(false);
                ChallengePlugin.getMain().getTimer().setBackrunning(false);
                // Clearing the goal stops later level changes, by this or any other player, from
                // declaring a second winner.
                ChallengePlugin.getMain().getConfig().set("Timer.Finish", null);
                Bukkit.broadcastMessage(ChatColor.DARK_GREEN + event.getPlayer().getName() + " is the Winner");
                // Every online player, the winner included, becomes a spectator.
                for(Player p : Bukkit.getOnlinePlayers()) {
                    p.setGameMode(GameMode.SPECTATOR);
                }
            }
        }
    }
}
