package elvivio.de.challengeplugin.listener;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import elvivio.de.challengeplugin.ChallengePlugin;
import elvivio.de.challengeplugin.Timer.Timer;

public class DeathListener implements Listener {

    @EventHandler
    public void OnPlayerDeath(PlayerDeathEvent e){
        Timer timer = ChallengePlugin.getMain().getTimer();
        // Read once, so the message is wrapped once however many players are online.
        String deathMessage = e.getDeathMessage();
        for(Player all : Bukkit.getOnlinePlayers()){
            // When "Timer.Respawn" is true, play continues in survival with the timer running.
            // Otherwise everyone becomes a spectator and the timer stops.
            if(ChallengePlugin.getMain().getConfig().getBoolean("Timer.Respawn")){
                e.setDeathMessage(e.getDeathMessage());
                all.setGameMode(GameMode.SURVIVAL);
                timer.setRunning(true);


            }
            else{
                // The death message also shows the elapsed time at the moment of death.
                e.setDeathMessage(ChatColor.RED + "-[ " + ChatColor.DARK_RED + "Death " + ChatColor.RED + " ]-" + "\n" + deathMessage + "\n" + ChatColor.GOLD + timer.getDayTime() + " d " + timer.getHourTime() + " h " + timer.getMinuteTime() + " m " + timer.getTime() + " s ");
                all.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.RED + "Timer stopped"));
                all.setGameMode(GameMode.SPECTATOR);
                timer.setRunning(false);
                timer.setBackrunning(false);
            }
        }
    }
}
