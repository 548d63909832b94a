/*
 * Keeps the challenge clock as seconds, minutes, hours and days, starting from values in the
 * plugin config. A repeating scheduler task started in the constructor drives it. Each second the
 * task counts up while running is set and counts down while Backrunning is set, then shows the
 * current value to every online player on the action bar. Other classes steer the clock only
 * through the setters. ChallengePlugin.getMain() must already return the plugin when a Timer is
 * built, since the fields and the task both use it.
 */
package elvivio.de.challengeplugin.Timer;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import elvivio.de.challengeplugin.ChallengePlugin;

public class Timer {

    private boolean running = false;
    /**
     * The four unit fields come from the config keys Time, MinuteTime, HourTime and DayTime, and
     * getInt gives 0 for a missing key.
     */
    private int time = ChallengePlugin.getMain().getConfig().getInt("Time");
    private int MinuteTime = ChallengePlugin.getMain().getConfig().getInt("MinuteTime");
    private int HourTime = ChallengePlugin.getMain().getConfig().getInt("HourTime");
    private int DayTime = ChallengePlugin.getMain().getConfig().getInt("DayTime");


    private boolean Backrunning = false;

    public Timer() {
        run();
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getMinuteTime() {
        return MinuteTime;
    }

    public void setMinuteTime(int minuteTime) {
        MinuteTime = minuteTime;
    }

    public void setHourTime(int hourTime) {
        HourTime = hourTime;
    }

    public int getHourTime() {
        return HourTime;
    }

    public void setDayTime(int dayTime) {
        DayTime = dayTime;
    }

    public int getDayTime() {
        return DayTime;
    }


    public boolean isBackrunning() {
        return Backrunning;
    }

    public void setBackrunning(boolean backrunning) {
        Backrunning = backrunning;
    }

    public void sendActionBar() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Gray text means the clock is moving in either direction; the second check prints the
            // same value in red when neither flag is set.
            if (isRunning() || isBackrunning())
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GRAY.toString() + ChatColor.BOLD + getDayTime() + "d" + "  " + getHourTime() + "h" + "  " + getMinuteTime() + "m" + "  " + getTime() + "s "));
            if (!isRunning() && !isBackrunning())
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.RED.toString() + ChatColor.BOLD + getDayTime() + "d" + "  " + getHourTime() + "h" + "  " + getMinuteTime() + "m" + "  " + getTime() + "s "));
        }
    }

    private void run() {
     // The task starts after a 20-tick delay and repeats every 20 ticks on the main server thread,
     // which is one second at the normal 20 ticks per second.
     new BukkitRunnable() {
         @Override
         public void run() {
            // Each unit carries into the next: 59s ticks to 60, which is reset to 0 and adds a
            // minute; 59m 59s becomes 1h 0m 0s; 23h wraps to 0h and adds a day.
            if(isRunning()) {
                setTime(getTime() + 1);
                if (getTime() == 60) {
                    setTime(0);
                    setMinuteTime(getMinuteTime() + 1);
                    if (getMinuteTime() == 60) {
                        setMinuteTime(0);
                        setHourTime(getHourTime() + 1);
                        if (getHourTime() == 24) {
                            setHourTime(0);
                            setDayTime(getDayTime() + 1);
                        }
                    }
                }
            }
            if(isBackrunning()){
                // Borrows from the next higher unit only when the unit below is empty, days first.
                if (getDayTime() != 0 && getHourTime() == 0){
                    setDayTime(getDayTime() - 1);
                    setHourTime(24);
                }
                if (getHourTime() != 0 && getMinuteTime() == 0){
                    setHourTime(getHourTime() - 1);
                    setMinuteTime(60);
                }

                if (getMinuteTime() != 0 && getTime() == 0){
                    setMinuteTime(getMinuteTime() - 1);
                    setTime(60);
                }


                // Bumping 0 to 1 lets the decrement below land on 0 instead of -1, so a clock
                // already at all zeros stays there and the end check fires.
                if (getTime() == 0){
                    setTime(1);
                }
                // Example from 1m 0s: the borrow above gives 0m 60s, this step gives 59s, and the
                // next check does nothing because seconds are not 0.
                setTime(getTime() - 1);
                if(getTime() == 0 && getMinuteTime() != 0){
                    setTime(60);
                    setMinuteTime(getMinuteTime() - 1);
                    if(getMinuteTime() == 0 && getHourTime() != 0){
                        setMinuteTime(60);
                        setHourTime(getHourTime() -1);
                        if(getHourTime() == 0 && getDayTime() != 0){
                            setHourTime(24);
                            setDayTime(getDayTime() - 1);
                        }
                    }
                }

            // This check is reached only while counting down. From 0d 0h 0m 1s the decrement gives
            // all zeros, so Backrunning is cleared and the message is broadcast once, since the
            // next tick skips this block.
            if(getDayTime() == 0 && getHourTime() == 0 && getMinuteTime() == 0 && getTime() == 0){
                setBackrunning(false);
                Bukkit.broadcastMessage(ChatColor.RED +"Time is Over");
                }
            }
                // This runs on every tick of the task, so the action bar is refreshed each second
                // even while the clock is stopped.
                sendActionBar();
            }
     }.runTaskTimer(ChallengePlugin.getMain(), 20, 20);

    }
}
