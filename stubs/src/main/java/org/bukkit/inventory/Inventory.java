// Stand-in of the Bukkit API (not a Minecraft server): a list of item stacks.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {

    private final List<ItemStack> items = new ArrayList<>();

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
