// Stand-in of the Bukkit API (not a Minecraft server): fired once the player's level has changed.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLevelChangeEvent extends PlayerEvent {

    public PlayerLevelChangeEvent(Player player) {
        super(player);
    }
}
