// Stand-in of the Bukkit API (not a Minecraft server): the server broadcasts the death message
// that the handlers leave.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {

    private String deathMessage;

    public PlayerDeathEvent(String deathMessage) {
        this.deathMessage = deathMessage;
    }

    public String getDeathMessage() {
        return deathMessage;
    }

    public void setDeathMessage(String deathMessage) {
        this.deathMessage = deathMessage;
    }
}
