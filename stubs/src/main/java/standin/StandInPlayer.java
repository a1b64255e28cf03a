/* Stand-in for a Minecraft server: an online player, who prints each message received. */
package standin;

import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

final class StandInPlayer implements Player {
    private final String name;
    private final boolean op;
    private final PrintStream out;
    private final Inventory inventory = new Inventory();

    StandInPlayer(String name, boolean op, PrintStream out) {
        this.name = name;
        this.op = op;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    @Override
    public String getName() {
        return name;
    }

    /** An op holds every permission, a plain player none. */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /** Main inventory and hotbar; the held slot is the first hotbar slot. */
    private static final class Inventory implements PlayerInventory {
        private final ItemStack[] slots = new ItemStack[36];

        @Override
        public ItemStack getItemInMainHand() {
            ItemStack held = slots[getHeldItemSlot()];
            return held == null ? new ItemStack(Material.AIR) : held;
        }

        @Override
        public int getHeldItemSlot() {
            return 0;
        }

        @Override
        public void setItem(int index, ItemStack item) {
            slots[index] = item == null || item.getType() == Material.AIR ? null : item;
        }
    }
}
