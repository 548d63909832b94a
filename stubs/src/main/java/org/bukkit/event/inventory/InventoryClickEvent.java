// Stand-in of the Bukkit API (not a Minecraft server).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event {

    private final Player whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    /**
     * Unlike Bukkit, which keeps one view per event, each call builds a new view of this inventory
     * only.
     */
    public InventoryView getView() {
        return new InventoryView(inventory);
    }

    public int getRawSlot() {
        return rawSlot;
    }

    /** A cancelled click leaves the items where they were. */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
