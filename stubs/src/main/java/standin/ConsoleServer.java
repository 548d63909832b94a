// Stand-in of a Minecraft server's console (not a Minecraft server): it loads the plug-in that
// plugin.yml names, as a server would, then turns each typed line into a command, a game event or
// passing ticks.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Team;

public class ConsoleServer {

    private final Server server;
    private final PrintStream out;

    /** Starts the server and enables the plug-in with pluginsFolder/<name> as its data folder. */
    public ConsoleServer(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        server = new Server(out);
        Bukkit.setServer(server);
        server.loadPlugin(pluginsFolder);
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer console = new ConsoleServer(new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            if (!console.handle(line)) {
                return;
            }
        }
        console.handle("stop");
    }

    /** Carries out one console line; false once the server has stopped. */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "join" -> server.join(words[1], words.length > 2 && words[2].equals("op"));
                // Bukkit's block events name the player and the block; these carry neither, so the
                // name is only checked to exist, and an unknown name throws and is reported as not
                // understood.
                case "break" -> { player(words[1]); server.getPluginManager().callEvent(new BlockBreakEvent()); }
                case "place" -> { player(words[1]); server.getPluginManager().callEvent(new BlockPlaceEvent()); }
                case "die" -> player(words[1]).setHealth(0);
                // Bukkit's EntityDeathEvent also carries drops and experience; this one holds only
                // a new entity of the named type, and an unknown type name is reported as not
                // understood.
                case "kill" -> server.getPluginManager().callEvent(new EntityDeathEvent(new Entity(EntityType.valueOf(words[1]))));
                case "pickup" -> pickup(player(words[1]), new ItemStack(Material.valueOf(words[2]), 1));
                case "level" -> {
                    Player player = player(words[1]);
                    player.setLevel(Integer.parseInt(words[2]));
                    server.getPluginManager().callEvent(new PlayerLevelChangeEvent(player));
                }
                case "tick" -> server.tick(Integer.parseInt(words[1]));
                case "status" -> server.getOnlinePlayers().forEach(this::status);
                case "stop" -> {
                    server.stop();
                    return false;
                }
                default -> {
                    if (words[0].startsWith("/")) {
                        server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
                    } else if (words.length > 1 && words[1].startsWith("/")) {
                        server.dispatchCommand(player(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
                    } else {
                        out.println("Not understood: " + line);
                    }
                }
            }
        } catch (RuntimeException e) {
            out.println("Not understood: " + line + " (" + e + ")");
        }
        return true;
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player named " + name);
        }
        return player;
    }

    private void pickup(Player player, ItemStack item) {
        // The item always reaches the inventory after the handlers run, whereas Bukkit's pickup
        // event can be cancelled to keep it out.
        server.getPluginManager().callEvent(new PlayerPickupItemEvent(player, new Item(item)));
        player.getInventory().addItem(item);
    }

    private void status(Player player) {
        StringBuilder effects = new StringBuilder();
        for (PotionEffect effect : player.getActivePotionEffects()) {
            effects.append(effects.length() == 0 ? "" : ", ").append(effect.getType()).append(' ').append(effect.getAmplifier());
        }
        Team team = player.getScoreboard().getEntryTeam(player.getName());
        out.println(player.getName() + ": " + player.getGameMode()
                + ", health " + player.getHealth() + "/" + player.getMaxHealth() + " scale " + player.getHealthScale()
                + ", level " + player.getLevel() + ", effects [" + effects + "], inventory " + player.getInventory().getContents()
                + ", team " + (team == null ? "none" : team.getName() + " '" + ChatColor.stripColor(team.getPrefix()).trim() + "' " + team.getColor().name())
                + ", tab-list header '" + ChatColor.stripColor(String.valueOf(player.getPlayerListHeader()))
                + "', action bar '" + ChatColor.stripColor(String.valueOf(player.getActionBar())).trim() + "'");
    }
}
