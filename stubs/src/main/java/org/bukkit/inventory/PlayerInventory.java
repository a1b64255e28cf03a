/* Stand-in for the Bukkit API. */
package org.bukkit.inventory;

public interface PlayerInventory {
    ItemStack getItemInMainHand();

    int getHeldItemSlot();

    void setItem(int index, ItemStack item);
}
