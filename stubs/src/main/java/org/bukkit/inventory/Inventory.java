// Stand-in of the Bukkit API (not a Minecraft server): a list of item stacks with the title of its
// view.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {

    private final List<ItemStack> items = new ArrayList<>();
    private final String title;

    /** A player's own inventory. */
    public Inventory() {
        this("Crafting");
    }

    public Inventory(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void addItem(ItemStack... stacks) {
        items.addAll(Arrays.asList(stacks));
    }

    public void clear() {
        items.clear();
    }

    public List<ItemStack> getContents() {
        return new ArrayList<>(items);
    }
}
