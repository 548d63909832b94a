package elvivio.de.challengeplugin.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import elvivio.de.challengeplugin.ChallengePlugin;

/**
 * One instance serves as both command and click listener. Clicks are matched by the menu's title,
 * so every player's open menu reacts to them.
 */
public class SettingDisplay implements CommandExecutor, Listener {

    private Inventory inv;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] strings) {
        // Only a player can open the menu.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can open the settings");
            return true;
        }
        // 1*18 gives 18 slots, two rows.
        inv = Bukkit.createInventory(Bukkit.getPlayer(sender.getName()), 1*18, "Settings");

        //Initialize Items
        InitializeItems();

        //Open the Inventory
        Bukkit.getPlayer(sender.getName()).openInventory(inv);

        return true;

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
        // The title matches the menu of any player, not only the one created by the last command.
        if (event.getView().getTitle().equals("Settings")) {
            // The click only chooses; the item stays in the menu.
            event.setCancelled(true);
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
