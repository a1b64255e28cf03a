/* Stand-in for the Bukkit API. */
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {
    void setDisplayName(String name);

    boolean hasLore();

    /** A new mutable list of the lore lines, or null when there is no lore. */
    List<String> getLore();

    /** Replaces the lore; null clears it. */
    void setLore(List<String> lore);

    boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

    void addItemFlags(ItemFlag... itemFlags);
}
