/*
 * Enables the plugin. On enable it stores a static instance, creates the shared Timer and
 * ChallengeManager, binds the command executors and registers the event listeners. On disable it
 * writes the timer's four time fields into config and saves it. Other classes reach the Timer and
 * config through getMain(), so that instance must be set before anything that uses it is built.
 */
package elvivio.de.challengeplugin;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import elvivio.de.challengeplugin.Challenges.ChallengeCommands.BlockBreakRandomEffect;
import elvivio.de.challengeplugin.Challenges.ChallengeCommands.ChallengeStop;
import elvivio.de.challengeplugin.Challenges.ChallengeCommands.DontBlockBreak;
import elvivio.de.challengeplugin.Challenges.ChallengeCommands.DontBlockPlace;
import elvivio.de.challengeplugin.Challenges.ChallengeCommands.HalfHeart;
import elvivio.de.challengeplugin.Challenges.ChallengeCommands.SpeedX;
import elvivio.de.challengeplugin.Challenges.ChallengeCommands.TenMinuteRandomEffect;
import elvivio.de.challengeplugin.Challenges.ChallengeManager;
import elvivio.de.challengeplugin.Commands.BackTimerCommand;
import elvivio.de.challengeplugin.Commands.TimerCommand;
import elvivio.de.challengeplugin.Timer.Timer;
import elvivio.de.challengeplugin.listener.DeathListener;
import elvivio.de.challengeplugin.listener.DiamondListener;
import elvivio.de.challengeplugin.listener.FinishDeath;
import elvivio.de.challengeplugin.listener.JoinListener;
import elvivio.de.challengeplugin.listener.Level30Listener;

public final class ChallengePlugin extends JavaPlugin {

    /**
     * Set in onEnable and null before it runs. Every class that calls getMain() depends on it
     * being assigned first.
     */
    private static ChallengePlugin main;
    private Timer timer;

    @Override
    public void onEnable() {

        // Must come before the ChallengeManager is built, since that constructor schedules its
        // tasks with getMain() as the owning plugin.
        main = this;

        // Created before the manager so that getTimer() already returns an object when the first
        // scheduled run checks isRunning on the next tick.
        timer = new Timer();

        // The constructor starts the repeating challenge tasks, and every ChallengeManager
        // instance schedules its own pair, so this one instance also handles the block events.
        ChallengeManager challengeManager = new ChallengeManager();

        // Each name has to be declared in plugin.yml, because getCommand returns null for an
        // unknown name and the setExecutor call would then throw.
        getCommand("backtimer").setExecutor(new BackTimerCommand());
        getCommand("timer").setExecutor(new TimerCommand());
        getCommand("ChallengeHalfHeart").setExecutor(new HalfHeart());
        getCommand("ChallengeSpeedX").setExecutor(new SpeedX());
        getCommand("ChallengeTenMinuteRandomEffect").setExecutor(new TenMinuteRandomEffect());
        getCommand("ChallengeBlockBreakRandomEffect").setExecutor(new BlockBreakRandomEffect());
        getCommand("ChallengeDontBlockBreak").setExecutor(new DontBlockBreak());
        getCommand("ChallengeDontBlockPlace").setExecutor(new DontBlockPlace());
        getCommand("ChallengeStop").setExecutor(new ChallengeStop());

        Bukkit.getServer().getPluginManager().registerEvents(new JoinListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new DeathListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new FinishDeath(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new DiamondListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Level30Listener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(challengeManager, this);
    }

    @Override
    public void onDisable() {
        // Runs at shutdown, so the timer state is kept across server restarts in config.yml.
        SetTimerConfig();
    }



    public static ChallengePlugin getMain() {
        return main;
    }

    public Timer getTimer() {
        return timer;
    }

    /**
     * Stores four values under the keys Time, MinuteTime, HourTime and DayTime, then saveConfig
     * writes the whole config to the plugin's config.yml.
     */
    public void SetTimerConfig(){
        getMain().getConfig().set("Time", getMain().getTimer().getTime());
        getMain().getConfig().set("MinuteTime", getMain().getTimer().getMinuteTime());
        getMain().getConfig().set("HourTime", getMain().getTimer().getHourTime());
        getMain().getConfig().set("DayTime", getMain().getTimer().getDayTime());
        getMain().saveConfig();
    }
}
