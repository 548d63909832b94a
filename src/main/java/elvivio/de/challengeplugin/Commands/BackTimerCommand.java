/*
 * Handles the backtimer command, which drives the Timer obtained from
 * ChallengePlugin.getMain().getTimer() through the subcommand in args[0]. Resume and pause change
 * only the timer's backrunning flag, and time loads four validated numbers into the Timer.
 * Settings writes Respawn, GameMode and Finish into the config's "Timer" section. Reset stops and
 * zeroes the Timer and the saved time keys, removes the challenge and restores every online
 * player. Every path answers with a message and returns true.
 */
package elvivio.de.challengeplugin.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

import elvivio.de.challengeplugin.ChallengePlugin;
import elvivio.de.challengeplugin.Timer.Timer;

public class BackTimerCommand implements CommandExecutor {

    /**
     * Shown when no arguments are given, when the subcommand is unknown, and when time or settings
     * get too few or invalid values.
     */
    private static final String USAGE = ChatColor.GRAY + "Use" + ChatColor.DARK_GRAY + ":" + ChatColor.BLUE + " /backtimer resume, /backtimer pause, /backtimer time <Zeit> /backtimer reset";

    //Backrunning Timer

    @Override
    public boolean onCommand(CommandSender sender, Command command, String string, String[] args) {

        //Arguments
        if (args.length == 0) {
            sender.sendMessage(USAGE);
            return true;
        }

        // Only the subcommand is matched case-insensitively. Time needs four more values and
        // settings three; with fewer, or a non-number for time, the usage is shown.
        switch (args[0].toLowerCase()) {

            //Resume Timer
            case "resume":

                // Resume checks only the backrunning flag. A second resume while it is set changes
                // nothing and only reports that the timer is already running.
                Timer timer = ChallengePlugin.getMain().getTimer();
                if (timer.isBackrunning()) {
                    sender.sendMessage(ChatColor.RED + "Timer is already running ");
                } else {
                    sender.sendMessage(ChatColor.GRAY + "Timer started");
                    timer.setBackrunning(true);
                }
                break;

            //Pause Timer
            case "pause":

                Timer timers = ChallengePlugin.getMain().getTimer();
                if (!timers.isBackrunning()) {
                    sender.sendMessage(ChatColor.RED + "Timer is not Running ");
                } else {
                    sender.sendMessage(ChatColor.RED + "Timer paused");
                    // Pausing only clears the flag and leaves the time values on the Timer as they
                    // are.
                    timers.setBackrunning(false);
                }
                break;

            //Set Time
            case "time":

                // Four whole numbers are needed; without them the usage is shown and the timer is
                // left as it was.
                if (args.length < 5 || !(args[1] + " " + args[2] + " " + args[3] + " " + args[4]).matches("-?\\d{1,9}( -?\\d{1,9}){3}")) {
                    sender.sendMessage(USAGE);
                    break;
                }

                Timer times = ChallengePlugin.getMain().getTimer();

                times.setRunning(false);

                // The regex accepted each value as an optional minus and one to nine digits, so
                // parseInt cannot overflow: 999999999 is below 2147483647, while a ten-digit value
                // such as 1234567890 fails the match and shows the usage. Example: time 30 15 2 1
                // gives Time 30, MinuteTime 15, HourTime 2, DayTime 1.
                times.setTime(Integer.parseInt(args[1]));
                times.setMinuteTime(Integer.parseInt(args[2]));
                times.setHourTime(Integer.parseInt(args[3]));
                times.setDayTime(Integer.parseInt(args[4]));

                // The confirmation echoes the raw arguments, so -05 is shown as typed although it
                // is stored as -5.
                sender.sendMessage(ChatColor.GRAY + "Time set on :" + args[1] + " : " + args[2] + " : " + args[3] + " : " + args[4]);
                break;

            //Setup('s)
            case "settings":

                if (args.length < 4) {
                    sender.sendMessage(USAGE);
                    break;
                }
                // A value other than true or false leaves Respawn unchanged.
                // The "Timer" section comes with the packed config.yml; without it
                // getConfigurationSection would return null and this line throw.
                if (args[1].equalsIgnoreCase("true")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("Respawn", true);
                }
                if (args[1].equalsIgnoreCase("false")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("Respawn", false);
                }
                // The config is saved after each of the three groups, even when the argument
                // matched nothing and no key changed.
                ChallengePlugin.getMain().saveConfig();

                // Any capitalization is accepted, but the stored value is the fixed spelling:
                // survival or SURVIVAL both store "Survival". An unknown mode leaves GameMode
                // unchanged.
                if (args[2].equalsIgnoreCase("Survival")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("GameMode", "Survival");
                }
                if (args[2].equalsIgnoreCase("Creative")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("GameMode", "Creative");
                }
                if (args[2].equalsIgnoreCase("Spectator")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("GameMode", "Spectator");
                }
                if (args[2].equalsIgnoreCase("Adventure")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("GameMode", "Adventure");
                }

                ChallengePlugin.getMain().saveConfig();

                // Finish keeps the capitalized names here, so ELDERGUARDIAN stores
                // "ElderGuardian". Any other value leaves Finish unchanged.
                if (args[3].equalsIgnoreCase("EnderDragon")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("Finish", "EnderDragon");
                }
                if (args[3].equalsIgnoreCase("Wither")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("Finish", "Wither");
                }
                if (args[3].equalsIgnoreCase("ElderGuardian")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("Finish", "ElderGuardian");
                }

                ChallengePlugin.getMain().saveConfig();

                break;

            //Reset
            case "reset":

                Timer timerx = ChallengePlugin.getMain().getTimer();

                // Both flags are cleared, so after reset a resume of either timer command reports
                // "Timer started".
                timerx.setRunning(false);
                timerx.setBackrunning(false);

                timerx.setTime(0);
                timerx.setMinuteTime(0);
                timerx.setHourTime(0);
                timerx.setDayTime(0);

                // The saved time keys are zeroed as well, and removing "Challenge" ends any active
                // challenge in the same save.
                ChallengePlugin.getMain().getConfig().set("Time", 0);
                ChallengePlugin.getMain().getConfig().set("MinuteTime", 0);
                ChallengePlugin.getMain().getConfig().set("HourTime", 0);
                ChallengePlugin.getMain().getConfig().set("DayTime", 0);
                ChallengePlugin.getMain().getConfig().set("Challenge", null);
                ChallengePlugin.getMain().saveConfig();

                sender.sendMessage(ChatColor.GRAY + "Timer reseted");

                // Every online player loses inventory and potion effects. Max health, health scale
                // and health go to 20; max health first, since setHealth throws above it.
                for (Player player : Bukkit.getOnlinePlayers()) {
                    player.getInventory().clear();
                    // getActivePotionEffects() returns a copy, so each effect is removed on the player
                    for (PotionEffect effect : player.getActivePotionEffects())
                        player.removePotionEffect(effect.getType());
                    player.setMaxHealth(20);
                    player.setHealthScale(20);
                    player.setHealth(20);
                }
                break;

            default:

                      // An unknown subcommand, for example /backtimer start, lands here.
                      sender.sendMessage(USAGE);

        }
        // Returning true on every path keeps Bukkit from also sending the plugin.yml usage text.
        return true;
    }
}
