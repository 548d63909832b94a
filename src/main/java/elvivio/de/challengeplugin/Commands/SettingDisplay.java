package elvivio.de.challengeplugin.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import elvivio.de.challengeplugin.ChallengePlugin;

/**
 * One instance serves as both command and click listener. The inv field is shared, so only the
 * menu from the most recent command reacts to clicks.
 */
public class SettingDisplay implements CommandExecutor, Listener {

    private Inventory inv;
    private Inventory openInventory;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] strings) {
        // 1*18 gives 18 slots, two rows. The player is looked up by sender name, so a console
        // sender yields null and opening the menu throws.
        inv = Bukkit.createInventory(Bukkit.getPlayer(sender.getName()), 1*18, "Settings");

        //Initialize Items
        InitializeItems();

        //Open the Inventory
        Bukkit.getPlayer(sender.getName()).openInventory(inv);

        openInventory = Bukkit.getServer().getPlayer(sender.getName()).getOpenInventory().getTopInventory();
        return false;

    }

    /**
     * Items fill the first free slots in order, so slot 0 is the random effect item and slot 1
     * Half Heart. The click handler depends on this order.
     */
    public void InitializeItems() {
        inv.addItem(createItem(Material.ACACIA_LEAVES, ChatColor.GRAY + "Random Effect Challenge"));
        inv.addItem(createItem(Material.BEACON, ChatColor.GRAY + "Half Heart"));
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        openInventory = event.getInventory();
        // Reference comparison, so only the exact inventory created by the last command matches.
        if (openInventory == inv) {
            int Slot = event.getRawSlot();

            if (Slot == 0) {
                // The config is changed but not saved here, and no "already running" check is
                // made.
                ChallengePlugin.getMain().getConfig().set("Challenge", "TenMinuteRandomEffect");
                Bukkit.broadcastMessage(ChatColor.GREEN + "10 Minute Random Effect Challenge started");
            }
            if (Slot == 1) {
                ChallengePlugin.getMain().getConfig().set("Challenge", "HalfHeart");
                Bukkit.broadcastMessage(ChatColor.GREEN + "Half Heart Challenge started");
            }
            // Any click in this view closes it, including empty slots and the player's own
            // inventory.
            event.getWhoClicked().closeInventory();
        }
    }

    protected ItemStack createItem(final Material material, final String Name) {
        final ItemStack itemStack = new ItemStack(material, 1);
        final ItemMeta Meta = itemStack.getItemMeta();
        Meta.setDisplayName(Name);
        itemStack.setItemMeta(Meta);
        return itemStack;
    }
}
