/*
 * On each join, replaces the default join message with a gold one naming the player, then applies
 * the list teams and the header to the joining player.
 */
package elvivio.de.challengeplugin.listener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import elvivio.de.challengeplugin.Tablist.TablistManager;

public class JoinListener implements Listener {


    @EventHandler
        public void onJoin(PlayerJoinEvent e){
        e.setJoinMessage(ChatColor.GOLD + "--[" + e.getPlayer().getName() + " ist dem Server beigetreten]--");
        new TablistManager().setTablistTeams(e.getPlayer());
        new TablistManager().setTablistHeaderFooter(e.getPlayer());
    }
}
