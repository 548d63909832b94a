/*
 * Ends the challenge when a player picks up a diamond while the configured finish goal is
 * "Diamond": it stops the timer, clears the goal, announces the player as winner and switches
 * every online player to spectator mode.
 */
package elvivio.de.challengeplugin.listener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

import elvivio.de.challengeplugin.ChallengePlugin;

public class DiamondListener implements Listener {

    @EventHandler
    public void onPlayerPickupItem(PlayerPickupItemEvent event) {
        // Constant-first equals tolerates a missing "Timer.Finish" entry; the challenge ends only
        // when the goal is "Diamond" and the picked-up item is a diamond.
        if("Diamond".equals(ChallengePlugin.getMain().getConfig().get("Timer.Finish"))
                && event.getItem().getItemStack().getType() == Material.DIAMOND) {
            ChallengePlugin.getMain().getTimer().setRunning(false);
            ChallengePlugin.getMain().getTimer().setBackrunning(false);
            // Clearing the goal makes the check above fail on every later pickup, so further
            // diamonds do not end the challenge again.
            ChallengePlugin.getMain().getConfig().set("Timer.Finish", null);
            Bukkit.broadcastMessage(ChatColor.DARK_GREEN + event.getPlayer().getName() + " is the Winner");
            // Every online player, the winner included, becomes a spectator.
            for(Player p : Bukkit.getOnlinePlayers()) {
                p.setGameMode(GameMode.SPECTATOR);
            }
        }
    }
}
