/* Stand-in for the Bukkit API: only the enchantment that the plug-in uses. */
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment DIG_SPEED = new Enchantment() {
        @Override
        public String toString() {
            return "DIG_SPEED";
        }
    };
}
