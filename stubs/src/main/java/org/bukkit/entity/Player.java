// Stand-in of the Bukkit API (not a Minecraft server): an online player, with the state the
// plug-in reads and writes and its last action-bar text.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

    private final String name;
    private final boolean op;
    private double health = 20;
    private double maxHealth = 20;
    private double healthScale = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Inventory inventory = new Inventory();
    private Inventory openInventory;
    private int level;
    private Scoreboard scoreboard;
    private String playerListHeader;
    private String actionBar;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().log("[" + name + "] " + message);
    }

    public double getHealth() {
        return health;
    }

    /** Health 0 is death: the death event, its message to everyone, and a respawn at max health. */
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
        }
        this.health = health;
        if (health == 0) {
            PlayerDeathEvent event = new PlayerDeathEvent(name + " died");
            Bukkit.getServer().getPluginManager().callEvent(event);
            if (event.getDeathMessage() != null) {
                Bukkit.broadcastMessage(event.getDeathMessage());
            }
            this.health = maxHealth;
        }
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public double getHealthScale() {
        return healthScale;
    }

    public void setHealthScale(double healthScale) {
        this.healthScale = healthScale;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /** A new effect replaces one of the same type. */
    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    /** One tick passes: each effect has a tick less, and one with none left ends. */
    public void tickEffects() {
        effects.replaceAll((type, effect) -> new PotionEffect(type, effect.getDuration() - 1, effect.getAmplifier()));
        effects.values().removeIf(effect -> effect.getDuration() <= 0);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** The server's main scoreboard unless another was set. */
    public Scoreboard getScoreboard() {
        return scoreboard == null ? Bukkit.getServer().getMainScoreboard() : scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public String getPlayerListHeader() {
        return playerListHeader;
    }

    /** This stand-in keeps the header; nothing shows a footer. */
    public void setPlayerListHeaderFooter(String header, String footer) {
        playerListHeader = header;
    }

    public String getActionBar() {
        return actionBar;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        /** Only the action bar is sent this way here: its text is kept as the last one shown. */
        public void sendMessage(ChatMessageType type, BaseComponent... components) {
            actionBar = BaseComponent.toPlainText(components);
        }
    }
}
