/*
 * Ends the challenge when the boss named by the "Timer.Finish" config value dies. A kill of an
 * ender dragon, wither or elder guardian whose name matches that value stops the timer in both
 * directions, clears the value and announces completion. Kills of other types, or of a boss other
 * than the configured one, change nothing.
 */
package elvivio.de.challengeplugin.listener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

import elvivio.de.challengeplugin.ChallengePlugin;

public class FinishDeath implements Listener {

    @EventHandler
    public void onEntityDeath(EntityDeathEvent e){
        if (e.getEntity().getType() == EntityType.ENDER_DRAGON) {
            // Calling equalsIgnoreCase on the literal means a missing "Timer.Finish" key just fails
            // to match, while both commands' spellings of the boss match.
            if("enderdragon".equalsIgnoreCase(ChallengePlugin.getMain().getConfig().getString("Timer.Finish"))) {
                // Both flags are cleared so the clock freezes whether it was counting up or down,
                // and the action bar then shows the final time in red.
                ChallengePlugin.getMain().getTimer().setRunning(false);
                ChallengePlugin.getMain().getTimer().setBackrunning(false);
                // Clearing "Timer.Finish" makes later kills of this type no-ops, so "Challenge done"
                // is broadcast only once.
                ChallengePlugin.getMain().getConfig().set("Timer.Finish", null);
                Bukkit.broadcastMessage(ChatColor.DARK_GREEN + "Challenge done");
            }
        }
        // The three checks are separate ifs on a single entity type, so at most one matches a
        // given death. Each one follows the same stop, clear and broadcast steps as the dragon
        // case.
        if (e.getEntity().getType() == EntityType.WITHER) {
            if("wither".equalsIgnoreCase(ChallengePlugin.getMain().getConfig().getString("Timer.Finish"))) {
                ChallengePlugin.getMain().getTimer().setRunning(false);
                ChallengePlugin.getMain().getTimer().setBackrunning(false);
                ChallengePlugin.getMain().getConfig().set("Timer.Finish", null);
                Bukkit.broadcastMessage(ChatColor.DARK_GREEN + "Challenge done");
            }
        }
        if (e.getEntity().getType() == EntityType.ELDER_GUARDIAN) {
            if("elderguardian".equalsIgnoreCase(ChallengePlugin.getMain().getConfig().getString("Timer.Finish"))) {
                ChallengePlugin.getMain().getTimer().setRunning(false);
                ChallengePlugin.getMain().getTimer().setBackrunning(false);
                ChallengePlugin.getMain().getConfig().set("Timer.Finish", null);
                Bukkit.broadcastMessage(ChatColor.DARK_GREEN + "Challenge done");
            }
        }
    }
}
