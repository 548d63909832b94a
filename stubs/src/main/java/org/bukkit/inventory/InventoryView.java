// Stand-in of the Bukkit API (not a Minecraft server): what a player has open.
package org.bukkit.inventory;

public class InventoryView {

    private final Inventory topInventory;

    public InventoryView(Inventory topInventory) {
        this.topInventory = topInventory;
    }

    public String getTitle() {
        return topInventory.getTitle();
    }
}
