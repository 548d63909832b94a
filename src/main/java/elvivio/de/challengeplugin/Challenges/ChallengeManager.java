/*
 * Applies the challenge named by the config key "Challenge". A task every 10 ticks enforces
 * HalfHeart and SpeedX, and a task every 12000 ticks rolls an effect for TenMinuteRandomEffect.
 * Block break and place handlers cover the other challenges. Each rule compares the config value
 * with a fixed string, so a missing or different value simply matches nothing. Every rule except
 * SpeedX acts only while isRunning or isBackrunning is true. For the random-effect rules that
 * check is made again inside EffectBase.
 */
package elvivio.de.challengeplugin.Challenges;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import elvivio.de.challengeplugin.ChallengePlugin;

public class ChallengeManager implements Listener {
    /**
     * Schedules both tasks as soon as the object is created. runTaskTimer needs the plugin from
     * getMain(), so the plugin must already be enabled.
     */
    public ChallengeManager(){
        Manager();
        TenMinuteRandomEffect();
    }

    public void Manager(){
        new BukkitRunnable(){
            public void run(){
                if(ChallengePlugin.getMain().getTimer().isRunning() || ChallengePlugin.getMain().getTimer().isBackrunning()){
                    if("HalfHeart".equals(ChallengePlugin.getMain().getConfig().get("Challenge"))){
                        for(Player player : Bukkit.getOnlinePlayers()){
                            // Health 1 is half a heart. setHealth comes before setMaxHealth and is
                            // never above any max health of at least 1. This matters because
                            // Bukkit rejects health above the current maximum.
                            player.setHealthScale(1);
                            player.setHealth(1);
                            player.setMaxHealth(1);
                        }
                    }
                }
                // Unlike HalfHeart, this applies whether or not the timer runs. Amplifier 10 is
                // level XI; the effect lasts 20 ticks and is renewed on each 10-tick run, so it
                // never runs out.
                if("SpeedX".equals(ChallengePlugin.getMain().getConfig().get("Challenge"))){
                    for(Player player : Bukkit.getOnlinePlayers()){
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20, 10));
                    }
                }
            }
        }.runTaskTimer(ChallengePlugin.getMain(), 0L, 10);
    }

    /**
     * The first roll happens on the next tick. EffectBase also requires a running timer, so a
     * roll can still do nothing.
     */
    public void TenMinuteRandomEffect(){

        // 12000 ticks = 10 minutes
        new BukkitRunnable(){
            public void run(){
                if("TenMinuteRandomEffect".equals(ChallengePlugin.getMain().getConfig().get("Challenge"))){
                    new EffectBase().RandomEfect();
                }
            }
        }.runTaskTimer(ChallengePlugin.getMain(), 0L, 12000);
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event){
        if(ChallengePlugin.getMain().getTimer().isRunning() || ChallengePlugin.getMain().getTimer().isBackrunning()){
            if("DontBlockBreak".equals(ChallengePlugin.getMain().getConfig().get("Challenge"))){
                // Clears the forward running flag, then kills every online player. The break event
                // itself is not cancelled.
                ChallengePlugin.getMain().getTimer().setRunning(false);
                for(Player player : Bukkit.getOnlinePlayers()){
                    player.setHealth(0);
                }
            }
        }

        // Reads the timer again, after any change made above. The two challenge strings differ, so
        // at most one of the two blocks acts per event.
        if(ChallengePlugin.getMain().getTimer().isRunning() || ChallengePlugin.getMain().getTimer().isBackrunning()){
            if("BlockBreakRandomEffect".equals(ChallengePlugin.getMain().getConfig().get("Challenge"))){
                // Makes one roll per online player, and each roll is given to everyone. With 3
                // players online, one break makes 3 rolls, and each of the 3 effects goes to all 3
                // players.
                for(Player player : Bukkit.getOnlinePlayers()){
                    new EffectBase().RandomEfect();
                }
            }
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event){
        if(ChallengePlugin.getMain().getTimer().isRunning() || ChallengePlugin.getMain().getTimer().isBackrunning()){
            // Kills every online player on any placement but leaves the timer flags as they are.
            if("DontBlockPlace".equals(ChallengePlugin.getMain().getConfig().get("Challenge"))){
                for(Player player : Bukkit.getOnlinePlayers()){
                    player.setHealth(0);
                }
            }
        }
    }
}
