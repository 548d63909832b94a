/*
 * Handles the timer command, driving the Timer from ChallengePlugin.getMain().getTimer() by the
 * subcommand in args[0]. Resume and pause toggle the timer's running flag, and time loads four
 * validated numbers into the Timer and pauses it. Settings writes Respawn, GameMode and Finish
 * into the config's "Timer" section. Reset stops both running and backrunning, zeroes the Timer
 * and the saved time keys, removes the challenge and restores every online player. All paths send
 * a message and return true.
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

public class TimerCommand implements CommandExecutor {

    /**
     * Sent for an empty command, an unknown subcommand, or a time or settings call with too few or
     * invalid values.
     */
    private static final String USAGE = ChatColor.GRAY + "Use" + ChatColor.DARK_GRAY + ":" + ChatColor.BLUE + " /timer resume, /timer pause, /timer time <Zeit> /timer reset";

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

                Timer timer = ChallengePlugin.getMain().getTimer();
                // Only the running flag is checked, so resume while it is set changes nothing and
                // only reports it.
                if (timer.isRunning()) {
                    sender.sendMessage(ChatColor.RED + "Timer is already running ");
                } else {
                    sender.sendMessage(ChatColor.GRAY + "Timer started");
                    timer.setRunning(true);
                }
                break;

            //Pause Timer
            case "pause":

                Timer timers = ChallengePlugin.getMain().getTimer();
                if (!timers.isRunning()) {
                    sender.sendMessage(ChatColor.RED + "Timer is not Running ");
                } else {
                    sender.sendMessage(ChatColor.RED + "Timer paused");
                    // Pausing only clears the flag; the time values on the Timer stay as they are.
                    timers.setRunning(false);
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

                // The timer is paused before the new values are loaded. After setting the time, a
                // /timer resume is needed and reports "Timer started".
                times.setRunning(false);

                // Each value passed the regex as an optional minus and one to nine digits, which
                // keeps parseInt within int range (999999999 is below 2147483647). 1234567890 is
                // rejected above. Example: time 45 10 1 0 gives Time 45, MinuteTime 10, HourTime
                // 1, DayTime 0.
                times.setTime(Integer.parseInt(args[1]));
                times.setMinuteTime(Integer.parseInt(args[2]));
                times.setHourTime(Integer.parseInt(args[3]));
                times.setDayTime(Integer.parseInt(args[4]));

                ChallengePlugin.getMain().getConfig().set("Time", 0);
                ChallengePlugin.getMain().getConfig().set("MinuteTime", 0);
                ChallengePlugin.getMain().getConfig().set("HourTime", 0);
                ChallengePlugin.getMain().getConfig().set("DayTime", 0);
                ChallengePlugin.getMain().saveConfig();

                // The reply repeats the arguments as typed, so 007 is shown as 007 though it is
                // stored as 7.
                sender.sendMessage(ChatColor.GRAY + "Time set on :" + args[1] + " : " + args[2] + " : " + args[3] + " : " + args[4]);
                break;

            //Setup('s)
            case "settings":

                if (args.length < 4) {
                    sender.sendMessage(USAGE);
                    break;
                }
                // A value other than true or false leaves Respawn unchanged. The "Timer" section
                // comes with the packed config.yml; without it this line would throw.
                if (args[1].equalsIgnoreCase("true")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("Respawn", true);
                }
                if (args[1].equalsIgnoreCase("false")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("Respawn", false);
                }
                // Each group is followed by a save, which runs even when the argument matched no
                // choice and nothing changed.
                ChallengePlugin.getMain().saveConfig();

                // Matching ignores case but the stored value is fixed: creative or CREATIVE both
                // store "Creative". An unknown mode keeps the old GameMode.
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

                // Finish is stored in lower case here: EnderDragon, enderdragon and ENDERDRAGON
                // all store "enderdragon". Any other boss name leaves Finish unchanged.
                if (args[3].equalsIgnoreCase("EnderDragon")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("Finish", "enderdragon");
                }
                if (args[3].equalsIgnoreCase("Wither")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("Finish", "wither");
                }
                if (args[3].equalsIgnoreCase("ElderGuardian")) {
                    ChallengePlugin.getMain().getConfig().getConfigurationSection("Timer").set("Finish", "elderguardian");
                }

                ChallengePlugin.getMain().saveConfig();

                break;

            //Reset
            case "reset":

                Timer timerx = ChallengePlugin.getMain().getTimer();

                // Both flags are cleared, so a later resume of either this command or the
                // backrunning command reports "Timer started".
                timerx.setRunning(false);
                timerx.setBackrunning(false);

                timerx.setTime(0);
                timerx.setMinuteTime(0);
                timerx.setHourTime(0);
                timerx.setDayTime(0);

                // The saved time keys go to 0 too, and setting "Challenge" to null ends any active
                // challenge in the same save.
                ChallengePlugin.getMain().getConfig().set("Time", 0);
                ChallengePlugin.getMain().getConfig().set("MinuteTime", 0);
                ChallengePlugin.getMain().getConfig().set("HourTime", 0);
                ChallengePlugin.getMain().getConfig().set("DayTime", 0);
                ChallengePlugin.getMain().getConfig().set("Challenge", null);
                ChallengePlugin.getMain().saveConfig();

                sender.sendMessage(ChatColor.GRAY + "Timer reseted");

                // Every online player loses inventory and effects. Max health, health scale and
                // health are set to 20; max health first, since setHealth throws above it.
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

                // Reached by any unlisted subcommand, for example /timer start.
                sender.sendMessage(USAGE);

        }
        // Returning true on every path stops Bukkit from also sending the plugin.yml usage text.
        return true;
    }
}
