/*
 * Sets up the player list for one player. It shows a fixed gray and green header with an empty
 * footer, and adds two scoreboard teams that prefix and colour names: ops go in red under "admin"
 * and everyone else in gray under "players".
 */
package elvivio.de.challengeplugin.Tablist;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TablistManager {

    public void setTablistHeaderFooter(Player p){
        p.setPlayerListHeaderFooter(ChatColor.GRAY + "---{ " + ChatColor.GREEN + "Nova´s Challenges" + ChatColor.GRAY + " }---" ,"" );

    }
    public void setTablistTeams(Player p) {
        Scoreboard sb = p.getScoreboard();

        // Each team is looked up before it is registered because registerNewTeam fails on a name
        // that already exists, so repeated joins reuse the same teams on that scoreboard.
        Team Players = sb.getTeam("players");
        if (Players == null) {
            Players = sb.registerNewTeam("players");
        }

        Team Admin = sb.getTeam("admin");
        if (Admin == null) {
            Admin = sb.registerNewTeam("admin");

        }
        Players.setPrefix(ChatColor.GRAY + " [Player] ");
        Players.setColor(ChatColor.GRAY);
        Admin.setPrefix(ChatColor.RED + " [Admin] ");
        Admin.setColor(ChatColor.RED);

        for(Player all : Bukkit.getOnlinePlayers()){
            if(all.isOp()){
                Admin.addEntry(all.getName());
            } else{
                Players.addEntry(all.getName());

            }
        }
        p.setScoreboard(sb);
    }
}
